/*
 * Callback contract for employment and residence validation errors.
 */
package com.belleria.qualification.domain

interface ValidationActionListener{
    fun onEmploymentError()
    fun onResidenceError()
}
