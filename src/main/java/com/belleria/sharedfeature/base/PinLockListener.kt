package com.belleria.sharedfeature.base

/** A screen that asks for the passcode when it resumes. */
interface PinLockListener
