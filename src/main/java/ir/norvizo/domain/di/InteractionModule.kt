package ir.norvizo.domain.di

import app.functions.CallbackDispatcher
import org.koin.core.module.Module
import org.koin.dsl.module

/** The use-case factories that CallbackDispatcher's branch 1 registers. */
val interactionModule: Module = module { CallbackDispatcher(1)(this) }
