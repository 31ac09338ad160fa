package location

import providers.NamedProviderConfig
import providers.ProviderConfig

class LocationConfig private constructor(builder: Builder) {

    val timeout = builder.timeout

    val provider: ProviderConfig? = builder.provider

    val resolutionDialogMessage = builder.resolutionDialogMessage

    val requiredTimeInterval = builder.requiredTimeInterval

    class Builder {

        /**
         * Five minutes in milliseconds (5 * 60 * 1000 = 300000).
         */
        var timeout: Long = 5 * 60 * 1000L

        private var providerName = ""

        var provider: NamedProviderConfig? = null

        /**
         * The message asking the user to turn the location provider on.
         */
        var resolutionDialogMessage: String = ""

        /**
         * The least time between two updates, in milliseconds; 0 takes every update.
         */
        var requiredTimeInterval: Long = 0L

        /**
         * An explicitly set provider wins; a NamedProviderConfig is built only when no provider is
         * set and the name is non-empty.
         */
        fun build(): LocationConfig {
            if (provider == null && providerName.isNotEmpty())
                provider = NamedProviderConfig(providerName)
            return LocationConfig(this)
        }
    }
}
