package preferences

/**
 * Handed to the customer sign-up view model, which calls no member of it.
 */
class PreferenceStore
