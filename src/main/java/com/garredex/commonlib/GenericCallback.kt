/*
 * Single-method callback interface that hands one value of type T back to the caller.
 */
package com.garredex.commonlib

interface GenericCallback<T>
{
    fun callback(value: T)
}
