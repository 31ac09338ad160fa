/*
 * Declares a two-branch callback that receives ResultData on success or failure.
 */
package app.events

import app.results.ResultData

interface ResultCallback{
    fun onSuccess(result : ResultData)
    fun onFailure(result: ResultData)
}
