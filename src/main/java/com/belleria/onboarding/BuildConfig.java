package com.belleria.onboarding;

public final class BuildConfig {
}
