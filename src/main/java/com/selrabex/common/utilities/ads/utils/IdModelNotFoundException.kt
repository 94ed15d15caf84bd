/*
 * Thrown when an ad id model is read before it is set.
 */
package com.selrabex.common.utilities.ads.utils

class IdModelNotFoundException(message: String? = null, cause: Throwable? = null) :
    Exception(message, cause)
