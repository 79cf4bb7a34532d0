/*
 * Builds a Koin module when the class loads, holding one singleton definition for HomeViewModel
 * made by a ModuleLambdaFunction2 constructed with argument 3, and exposes it as the static module
 * field. It follows the same steps as AppModuleKt, differing only in the registered class and that
 * argument.
 */
package ir.norvizo.app.di;

import ir.norvizo.app.ui.home.HomeViewModel;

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

public abstract class ViewModelModuleKt {

    public static final org.koin.core.module.Module module;

    static {
        org.koin.core.module.Module viewModelModule = new org.koin.core.module.Module(false);
        ModuleLambdaFunction2 definitionFunction = new ModuleLambdaFunction2(3);
        StringQualifier stringQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
        // Kind.Singleton means Koin hands out one shared HomeViewModel instance.
        Kind kind = Kind.Singleton;
        BeanDefinition beanDefinition = new BeanDefinition(stringQualifier, Reflection.getOrCreateKotlinClass(HomeViewModel.class), null, definitionFunction, kind, EmptyList.INSTANCE);
        SingleInstanceFactory factory = CommonUtilsKt.declareSingle(beanDefinition, viewModelModule);
        new KoinDefinition(viewModelModule, factory);
        Unit unit = Unit.INSTANCE;
        module = viewModelModule;
    }
}
