// Stand-in for Xiaomi push's Region (com.xiaomi.channel.commonutils.android), which no registry
// serves: the region of Xiaomi's push servers.
package com.xiaomi.channel.commonutils.android;

public enum Region {
    India
}
