package com.belleria.sharedfeature.base

import dagger.hilt.android.AndroidEntryPoint

/**
 * Base of the feature modules' screens. When such a screen resumes, the app asks for the passcode,
 * or for the permissions still missing when no passcode is due.
 */
@AndroidEntryPoint
abstract class FeatureActivity : Hilt_FeatureActivity()
