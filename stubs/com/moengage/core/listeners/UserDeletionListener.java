// Stand-in for MoEngage's UserDeletionListener (com.moengage.core.listeners), which no registry
// serves. Nothing here deletes a user, so it is never called and declares no method.
package com.moengage.core.listeners;

public interface UserDeletionListener {
}
