package com.belleria.sharedfeature.base

/** A screen that opens the permissions screen when mandatory or new optional permissions are missing. */
interface PermissionsPresenter
