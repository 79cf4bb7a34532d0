package ir.dorravo.analytics

import ir.dorravo.Metrix
import ir.dorravo.analytics.messaging.MessageChannel
import ir.dorravo.analytics.messaging.RevenueCurrency
import ir.dorravo.analytics.messaging.UserGender
import ir.dorravo.internal.cpuExecutor

/**
 * Public API for sending analytics events and user attributes
 */
object MetrixAnalytics {

    /**
     * Send analytics event, tracking users actions
     *
     * @param slug Slug of the registered event
     * @param params Map of event parameters.
     */
    @JvmStatic
    @JvmOverloads
    fun newEvent(slug: String, params: Map<String, Any>? = null) {
        // Each call only queues work on the CPU executor, so the caller's thread never waits on
        // event handling.
        cpuExecutor {
            NewEvent(slug, params)();
        }
    }

    /**
     * Track users actions
     *
     * @param name Name of the event (for the first time it will create
     * an event with this name as slug, otherwise it will send events for defined slug)
     * @param params Map of event parameters.
     */
    @JvmStatic
    @JvmOverloads
    fun newEventByName(name: String, params: Map<String, Any>? = null) {
        // On first use the name creates an event with that name as slug. Later calls send to that
        // slug.
        cpuExecutor {
            NewEventByName(name, params)()
        }
    }

    /**
     * Send revenue event, tracking users actions
     *
     * @param slug Slug of the registered revenue
     */
    @JvmStatic
    @JvmOverloads
    fun newRevenue(slug: String, amount: Double, currency: RevenueCurrency = RevenueCurrency.IRR) {
        // The currency defaults to IRR when omitted, including from Java through the generated
        // overloads.
        cpuExecutor {
            NewRevenue(slug, amount, currency)();
        }
    }

    /**
     * Track users actions
     *
     * @param name Name of the event (for the first time it will create
     * an event with this name as slug, otherwise it will send events for defined slug)
     */
    @JvmStatic
    @JvmOverloads
    fun newRevenueByName(
        name: String,
        amount: Double,
        currency: RevenueCurrency = RevenueCurrency.IRR
    ) {
        cpuExecutor {
            NewRevenueByName(name, amount, currency)()
        }
    }

    /**
     * The listener is registered on the CPU executor, not on the caller's thread.
     */
    @JvmStatic
    fun setSessionIdListener(listener: SessionIdListener) {
        cpuExecutor {
            SetSessionIdListener(listener)()
        }
    }

    @JvmStatic
    fun setSessionNumberListener(listener: SessionNumberListener) {
        cpuExecutor {
            SetSessionNumberListener(listener)()
        }
    }

    /**
     * Add a listener to know when user id has successfully been captured.
     */
    @JvmStatic
    fun setUserIdListener(listener: UserIdListener) {
        // Unlike the other calls, this one skips the CPU executor and hands the callback straight
        // to Metrix.
        Metrix.setUserIdListener(listener::onUserIdReceived)
    }

    /**
     * Api user class
     */
    object User {
        /**
         * Add user's date of birth to get demographics information of the user.
         */
        @JvmStatic
        fun setBirthday(birthDate: Long?) {
            // A null birthDate throws here on the caller's thread, before anything is queued.
            val birthDateValue: Long = birthDate!!
            cpuExecutor {
                SetBirthday(birthDateValue)()
            }
        }

        @JvmStatic
        fun setCity(city: String) {
            cpuExecutor {
                SetCity(city)()
            }
        }

        @JvmStatic
        fun setCountry(country: String) {
            cpuExecutor {
                SetCountry(country)()
            }
        }

        /**
         * Add custom demographic data to register them as user properties
         */
        @JvmStatic
        fun setCustomAttribute(key: String, value: Any) {
            cpuExecutor {
                SetCustomAttribute(key, value)()
            }
        }

        @JvmStatic
        fun setEmail(email: String) {
            cpuExecutor {
                SetEmail(email)()
            }
        }

        @JvmStatic
        fun setFcmToken(fcmToken: String) {
            cpuExecutor {
                SetFcmToken(fcmToken)()
            }
        }

        @JvmStatic
        fun setFirstName(firstName: String) {
            cpuExecutor {
                SetFirstName(firstName)()
            }
        }

        @JvmStatic
        fun setGender(gender: UserGender) {
            cpuExecutor {
                SetGender(gender)()
            }
        }

        @JvmStatic
        fun setHashedEmail(hashedEmail: String) {
            cpuExecutor {
                SetHashedEmail(hashedEmail)()
            }
        }

        @JvmStatic
        fun setHashedPhoneNumber(hashedPhoneNumber: String) {
            cpuExecutor {
                SetHashedPhoneNumber(hashedPhoneNumber)()
            }
        }

        @JvmStatic
        fun setLastName(lastName: String) {
            cpuExecutor {
                SetLastName(lastName)()
            }
        }

        @JvmStatic
        fun setLocality(locality: String) {
            cpuExecutor {
                SetLocality(locality)()
            }
        }

        @JvmStatic
        fun setPhoneNumber(phoneNumber: String) {
            cpuExecutor {
                SetPhoneNumber(phoneNumber)()
            }
        }

        @JvmStatic
        fun setRegion(region: String) {
            cpuExecutor {
                SetRegion(region)()
            }
        }

        @JvmStatic
        fun setUserCustomId(customId: String) {
            // The core custom id is updated right away, before the analytics attribute is queued.
            Metrix.setUserCustomId(customId)
            cpuExecutor {
                SetUserCustomId(customId)()
            }
        }

        @JvmStatic
        fun deleteUserCustomId() {
            // Deletion clears the core custom id, then sends an empty custom id to analytics.
            Metrix.deleteUserCustomId()
            cpuExecutor {
                SetUserCustomId("")()
            }
        }

        /**
         * Set channel state enabled
         */
        @JvmStatic
        fun channelEnabled(channel: MessageChannel) {
            // Enabling and disabling a channel are separate calls, each queued independently.
            cpuExecutor {
                ChannelEnabled(channel)()
            }
        }

        /**
         * Set channel state disabled
         */
        @JvmStatic
        fun channelDisabled(channel: MessageChannel) {
            cpuExecutor {
                ChannelDisabled(channel)()
            }
        }
    }
}
