package dto

/**
 * The common base of the remote data transfer objects.
 */
abstract class BaseDto
