/*
 * Runs as a WorkManager job that uploads stored locations through the use case. Hilt supplies the
 * use case, and WorkManager supplies the context and parameters.
 */
package com.tech.bazaar.agent.common.service.location

import android.content.Context

import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

import usecase.LocationUseCase

import java.io.IOException

@HiltWorker
class UploadLocationWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted workerParams: WorkerParameters,
    private val locationUseCase: LocationUseCase,
) : CoroutineWorker(context, workerParams) {
    override suspend fun doWork(): Result {
        try {
            // An IOException ends the run as a failure rather than a retry. Other exceptions are
            // not caught here.
            locationUseCase.uploadLocations()
            return Result.success()
        } catch (e: IOException) {
            return Result.failure()
        }
    }
}
