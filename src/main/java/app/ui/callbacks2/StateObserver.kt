/*
 * Acts as an androidx.lifecycle Observer of view states. Depending on the type fixed at
 * construction, it reads the success data or the error text out of each value. The outer when
 * picks a branch by type, and the inner when picks by the value's class: Success, Error,
 * NoInternetState, or anything else. Types 0, 5, 6, 7 and 11 ignore every value.
 */
package app.ui.callbacks2

import androidx.lifecycle.Observer
import ir.norvizo.app.base.BaseViewModel
import ir.norvizo.app.base.Error
import ir.norvizo.app.base.NoInternetState
import ir.norvizo.app.base.Success
import ir.norvizo.app.base.ViewState
import ir.norvizo.domain.model.ApplicationUpdate

// Evaluates the reported states without showing anything to the user
class StateObserver(
    val type: Int
) : Observer<Any?> {

    constructor(viewModel: BaseViewModel, type: Int) : this(type)

    override fun onChanged(it: Any?) {
        when (type) {
            0 -> {
            }
            1 -> {
                if (it is Success<*>) {
                    val message = it.data.toString()
                }
            }
            2 -> {
                when (it) {

                    is Success<*> -> {
                        val successMessage = it.data.toString()
                    }

                    is Error<*> -> {
                        val errorMessage = it.error.toString()
                    }

                    else -> {
                    }
                }
            }
            3 -> {
                when (it) {

                    is Success<*> -> {
                    }

                    is Error<*> -> {
                        // Types 2 and 8 convert the whole error with toString(); this branch reads
                        // only its message.
                        val errorMessage = it.error.message
                    }

                    is NoInternetState<*> -> {
                        // NoInternetState carries a nullable exception, so a state without one
                        // yields a null message rather than throwing.
                        val errorMessage = it.exception?.message
                    }

                    else -> {
                        // Because it is Any?, a null value lands here, and Kotlin's toString on
                        // null gives the string "null".
                        val errorMessage = it.toString()
                    }
                }
            }
            // This branch handles values exactly as type 3 does, and types 9 and 12 repeat the
            // same four-way split.
            4 -> {
                when (it) {

                    is Success<*> -> {
                    }

                    is Error<*> -> {
                        val errorMessage = it.error.message
                    }

                    is NoInternetState<*> -> {
                        val errorMessage = it.exception?.message
                    }

                    else -> {
                        val errorMessage = it.toString()
                    }
                }
            }
            5 -> {
            }
            6 -> {
            }
            7 -> {
            }
            // Only Error values are read here; NoInternetState and any other value fall into the
            // empty else.
            8 -> {
                when (it) {
                    is Success<*> -> {
                    }
                    is Error<*> -> {
                        val errorMessage = it.error.toString()
                    }
                    else -> {
                    }
                }
            }
            9 -> {
                when (it) {
                    is Success<*> -> {
                    }

                    is Error<*> -> {
                        val errorMessage = it.error.message
                    }

                    is NoInternetState<*> -> {
                        val errorMessage = it.exception?.message
                    }

                    else -> {
                        val errorMessage = it.toString()
                    }
                }
            }
            10 -> {
                when (it) {
                    is Success<*> -> {
                        // The cast accepts null or an ApplicationUpdate; Success data of any other
                        // class throws ClassCastException.
                        val success = it.data as ApplicationUpdate?
                    }
                    is Error<*> -> {
                        val errorMessage = it.error.message
                    }
                    else -> {
                    }
                }
            }
            11 -> {
            }
            12 -> {
                when (it) {
                    is Success<*> -> {
                    }

                    is Error<*> -> {
                        val errorMessage = it.error.message
                    }

                    is NoInternetState<*> -> {
                        val errorMessage = it.exception?.message
                    }

                    else -> {
                        val errorMessage = it.toString()
                    }
                }
            }
            else -> {
                // Any type not matched above, such as 13 or -1, reaches here. It reads only
                // Success data and ignores Error and NoInternetState values.
                when (it) {
                    is Success<*> -> {
                        val successMessage = it.data.toString()
                    }

                    else -> {
                    }
                }
            }
        }
    }
}
