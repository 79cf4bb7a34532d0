/*
 * Builds a Koin module when the class loads, holding one singleton definition for
 * CoroutineContextProvider. The instance is created by a ModuleLambdaFunction2 constructed with
 * argument 2. The finished module is exposed as the static module field, for startup code to load.
 */
package ir.norvizo.app.di;

import ir.norvizo.data.common.coroutine.CoroutineContextProvider;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Reflection;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.KoinDefinition;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.qualifier.StringQualifier;
import org.koin.core.registry.ScopeRegistry;

import app.errors.CommonUtilsKt;

import app.functions2.ModuleLambdaFunction2;

public abstract class AppModuleKt {

    public static final org.koin.core.module.Module module;

    static {
        // Passing false means the module's definitions are not marked for eager creation at
        // startup.
        org.koin.core.module.Module appModule = new org.koin.core.module.Module(false);
        ModuleLambdaFunction2 definitionFunction = new ModuleLambdaFunction2(2);
        StringQualifier stringQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
        Kind kind = Kind.Singleton;
        // Registers CoroutineContextProvider as a singleton under the root scope qualifier with no
        // secondary types; the definition function creates the instance.
        BeanDefinition beanDefinition = new BeanDefinition(stringQualifier, Reflection.getOrCreateKotlinClass(CoroutineContextProvider.class), null, definitionFunction, kind, EmptyList.INSTANCE);
        // declareSingle receives the definition together with the module it belongs to. It returns
        // the factory that KoinDefinition then pairs with the module.
        SingleInstanceFactory factory = CommonUtilsKt.declareSingle(beanDefinition, appModule);
        new KoinDefinition(appModule, factory);
        Unit unit = Unit.INSTANCE;
        module = appModule;
    }
}
