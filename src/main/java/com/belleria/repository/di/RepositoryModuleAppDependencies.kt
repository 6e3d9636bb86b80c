/*
 * Declares the UserManager and PicassoUseCase accessors that outside code must supply to this
 * module.
 */
package com.belleria.repository.di

import com.belleria.repository.picasso.PicassoUseCase
import com.belleria.repository.session.UserManager

interface RepositoryModuleAppDependencies {
    fun sessionManager(): UserManager
    fun picassoUseCase(): PicassoUseCase
}
