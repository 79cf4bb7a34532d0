/*
 * Registers with Koin how each domain use case interface is built. Every entry is a factory, so
 * each injection gets a new implementation wired to a repository resolved from the same container
 * at that moment. The repositories must be defined in another module loaded into the same Koin
 * application, or resolution throws when the use case is first requested rather than at startup.
 * The authentication use cases are kept apart as a Module extension lambda so they can be applied
 * to any module, and AuthUseCaseModule wraps them as a module of their own. definitionOf reads
 * back the factory lambda of an already built module by matching the bound interface type, and
 * throws NoSuchElementException when nothing matches.
 */
package app.di.definitions

import ir.norvizo.domain.interaction.AddLogUseCase
import ir.norvizo.domain.interaction.AddLogUseCaseImple
import ir.norvizo.domain.interaction.AddOrDeletePersonNotifUseCase
import ir.norvizo.domain.interaction.AddOrDeletePersonNotifUseCaseImple
import ir.norvizo.domain.interaction.AddUserToWhiteListUseCase
import ir.norvizo.domain.interaction.AddUserToWhiteListUseCaseImple
import ir.norvizo.domain.interaction.CourseMainPageUseCase
import ir.norvizo.domain.interaction.CourseMainPageUseCaseImple
import ir.norvizo.domain.interaction.CourseUseCase
import ir.norvizo.domain.interaction.CourseUseCaseImple
import ir.norvizo.domain.interaction.GetSurahItemsUseCase
import ir.norvizo.domain.interaction.GetSurahItemsUseCaseImple
import ir.norvizo.domain.interaction.MasterDetailUseCase
import ir.norvizo.domain.interaction.MasterDetailUseCaseImple
import ir.norvizo.domain.interaction.MeetingSeriesListUseCase
import ir.norvizo.domain.interaction.MeetingSeriesUseCaseImple
import ir.norvizo.domain.interaction.QuranTypeItemsUseCase
import ir.norvizo.domain.interaction.QuranTypeItemsUseCaseImple
import ir.norvizo.domain.interaction.SaveTicketUseCase
import ir.norvizo.domain.interaction.SaveTicketUseCaseImple
import ir.norvizo.domain.interaction.SendLogsUseCase
import ir.norvizo.domain.interaction.SendLogsUseCaseImple
import ir.norvizo.domain.interaction.SessionListUseCase
import ir.norvizo.domain.interaction.SessionListUseCaseImple
import ir.norvizo.domain.interaction.SubjectCoursesCaseImple
import ir.norvizo.domain.interaction.SubjectCoursesUseCase
import ir.norvizo.domain.interaction.SubjectPersonsUseCase
import ir.norvizo.domain.interaction.SubjectPersonsUseCaseImple
import ir.norvizo.domain.interaction.TicketChildUseCase
import ir.norvizo.domain.interaction.TicketChildUseCaseImple
import ir.norvizo.domain.interaction.TicketParentUseCase
import ir.norvizo.domain.interaction.TicketParentUseCaseImple
import ir.norvizo.domain.interaction.UpdateApplicationInfoUseCase
import ir.norvizo.domain.interaction.UpdateApplicationInfoUseCaseImple
import ir.norvizo.domain.interaction.WebServerUseCase
import ir.norvizo.domain.interaction.WebServerUseCaseImple
import ir.norvizo.domain.interaction.authentication.ConfirmCodeUseCase
import ir.norvizo.domain.interaction.authentication.ConfirmCodeUseCaseImple
import ir.norvizo.domain.interaction.authentication.LoginUseCase
import ir.norvizo.domain.interaction.authentication.LoginUseCaseImple
import ir.norvizo.domain.interaction.authentication.LoginWithGoogleUseCase
import ir.norvizo.domain.interaction.authentication.LoginWithGoogleUseCaseImple
import ir.norvizo.domain.interaction.authentication.SendMobileUseCase
import ir.norvizo.domain.interaction.authentication.SendMobileUseCaseImple
import ir.norvizo.domain.interaction.home.HomeUseCase
import ir.norvizo.domain.interaction.home.HomeUseCaseImple
import ir.norvizo.domain.interaction.increaseViewCount.IncreaseVideoViewCountUseCase
import ir.norvizo.domain.interaction.increaseViewCount.IncreaseVideoViewCountUseCaseImple
import ir.norvizo.domain.interaction.poetryFormat.PoetryFormatUseCase
import ir.norvizo.domain.interaction.poetryFormat.PoetryFormatUseCaseImple
import ir.norvizo.domain.interaction.search.TripleSearchUseCase
import ir.norvizo.domain.interaction.search.TripleSearchUseCaseImple
import ir.norvizo.domain.interaction.style.StyleItemUseCase
import ir.norvizo.domain.interaction.style.StyleItemUseCaseImple
import ir.norvizo.domain.interaction.year.YearItemUseCase
import ir.norvizo.domain.interaction.year.YearItemUseCaseImple
import ir.norvizo.domain.repository.AddLogRepository
import ir.norvizo.domain.repository.AddOrDeletePersonNotifRepository
import ir.norvizo.domain.repository.AddUserToWhiteListRepository
import ir.norvizo.domain.repository.ConfirmCodeRepository
import ir.norvizo.domain.repository.CourseMainPageRepository
import ir.norvizo.domain.repository.CourseRepository
import ir.norvizo.domain.repository.GetWebServerRepository
import ir.norvizo.domain.repository.HomePageRepository
import ir.norvizo.domain.repository.IncreaseVideoViewCount
import ir.norvizo.domain.repository.LoginUserRepository
import ir.norvizo.domain.repository.LoginWithGoogleUserRepository
import ir.norvizo.domain.repository.MasterDetailRepository
import ir.norvizo.domain.repository.QuranTypeItemsRepository
import ir.norvizo.domain.repository.SaveTicketRepository
import ir.norvizo.domain.repository.SendLogsRepository
import ir.norvizo.domain.repository.SendMobileRepository
import ir.norvizo.domain.repository.SessionListRepository
import ir.norvizo.domain.repository.SubjectCoursesRepository
import ir.norvizo.domain.repository.SubjectPersonsRepository
import ir.norvizo.domain.repository.SurahItemsRepository
import ir.norvizo.domain.repository.TicketChildRepository
import ir.norvizo.domain.repository.TicketParentRepository
import ir.norvizo.domain.repository.TripleSearchRepository
import ir.norvizo.domain.repository.UpdateApplicationInfoRepo
import ir.norvizo.domain.repository.category.MeetingSeriesListRepository
import ir.norvizo.domain.repository.category.PoetryFormatItemRepository
import ir.norvizo.domain.repository.category.StyleItemRepository
import ir.norvizo.domain.repository.category.YearItemRepository

import kotlin.reflect.KClass
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The module is built once, when this top-level property is initialized; the lambdas inside run
 * only when a matching type is requested. Each definition is keyed by the type argument given to
 * factory, so consumers must ask for the interface, not the Imple class, or Koin finds no
 * definition.
 */
val UseCaseDefinitions: Module = module {
    // Because this is a factory, a new SessionListUseCaseImple is created on every get or inject,
    // so no state held inside a use case carries over between consumers.
    factory<SessionListUseCase> {
        // get inside a definition resolves from the container serving the current request, so the
        // repository's own definition (single or factory) decides whether use cases share one
        // repository instance.
        SessionListUseCaseImple(get<SessionListRepository>())
    }
    factory<UpdateApplicationInfoUseCase> {
        // Unlike the others, this implementation is built with no arguments and receives its
        // repository through a property. The assignment must therefore happen here, before the
        // instance leaves the lambda, so that this factory hands out the object only with the
        // repository already set.
        val imple = UpdateApplicationInfoUseCaseImple()
        imple.updateApplicationInfoRepo = get<UpdateApplicationInfoRepo>()
        // The lambda's last expression is the value Koin returns, so imple must come last. Ending
        // on the assignment would give the lambda a Unit value, which does not type-check against
        // UpdateApplicationInfoUseCase.
        imple
    }

    factory<GetSurahItemsUseCase> {
        GetSurahItemsUseCaseImple(get<SurahItemsRepository>())
    }
    factory<PoetryFormatUseCase> {
        PoetryFormatUseCaseImple(get<PoetryFormatItemRepository>())
    }
    factory<QuranTypeItemsUseCase> {
        QuranTypeItemsUseCaseImple(get<QuranTypeItemsRepository>())
    }

    factory<TicketParentUseCase> {
        TicketParentUseCaseImple(get<TicketParentRepository>())
    }

    factory<TicketChildUseCase> {
        TicketChildUseCaseImple(get<TicketChildRepository>())
    }
    factory<SaveTicketUseCase> {
        SaveTicketUseCaseImple(get<SaveTicketRepository>())
    }
    factory<SendLogsUseCase> {
        SendLogsUseCaseImple(get<SendLogsRepository>())
    }
    factory<AddLogUseCase> {
        AddLogUseCaseImple(get<AddLogRepository>())
    }

    factory<MasterDetailUseCase> {
        MasterDetailUseCaseImple(get<MasterDetailRepository>())
    }

    factory<TripleSearchUseCase> {
        TripleSearchUseCaseImple(get<TripleSearchRepository>())
    }

    factory <CourseUseCase>{
        CourseUseCaseImple(get<CourseRepository>())
    }

    factory<SubjectCoursesUseCase> {
        // The repository is resolved but not handed to the use case
        get<SubjectCoursesRepository>()
        SubjectCoursesCaseImple()
    }

    factory<SendMobileUseCase> {
        get<SendMobileRepository>()
        SendMobileUseCaseImple()
    }
    factory<SubjectPersonsUseCase> {
        get<SubjectPersonsRepository>()
        SubjectPersonsUseCaseImple()
    }
    factory<CourseMainPageUseCase> {
        CourseMainPageUseCaseImple(get<CourseMainPageRepository>())
    }
    factory<AddUserToWhiteListUseCase> {
        AddUserToWhiteListUseCaseImple(get<AddUserToWhiteListRepository>())
    }
    factory<WebServerUseCase> {
        WebServerUseCaseImple(get<GetWebServerRepository>())
    }
    // Requests for MeetingSeriesListUseCase receive a MeetingSeriesUseCaseImple. A lookup by the
    // implementation class itself would not match this definition.
    factory<MeetingSeriesListUseCase> {
        MeetingSeriesUseCaseImple(get<MeetingSeriesListRepository>())
    }
    factory <AddOrDeletePersonNotifUseCase>{
        AddOrDeletePersonNotifUseCaseImple(get<AddOrDeletePersonNotifRepository>())
    }

    // This entry is split across lines only for layout. It resolves StyleItemRepository the same
    // way the one-line entries resolve their repositories.
    factory<StyleItemUseCase> {
        StyleItemUseCaseImple(
            get<StyleItemRepository>()
        )
    }
    factory<YearItemUseCase> {
        YearItemUseCaseImple(
            get<YearItemRepository>()
        )
    }
    factory<HomeUseCase> {
        HomeUseCaseImple(
            get<HomePageRepository>()
        )
    }
    // The repository is resolved by the type IncreaseVideoViewCount, so its definition must be
    // registered under exactly that type and not under a name ending in Repository.
    factory<IncreaseVideoViewCountUseCase> {
        IncreaseVideoViewCountUseCaseImple(get<IncreaseVideoViewCount>())
    }
}

/**
 * This is not a Module but a function literal with Module as receiver. Its three factories
 * register on whichever module invokes it, as AuthUseCaseModule does inside module {}. Invoking it
 * into a module that already defines these types would place two definitions under the same keys.
 */
val AuthUseCaseDefinitions = (fun Module.() {
    factory<ConfirmCodeUseCase> {
        // Each auth use case takes its repository through the constructor, like most entries
        // above, so it is fully wired when returned.
        ConfirmCodeUseCaseImple(get<ConfirmCodeRepository>())
    }
    factory<LoginUseCase> {
        // The two login routes resolve separate repository types, LoginUserRepository and
        // LoginWithGoogleUserRepository, so defining one does not satisfy the other.
        LoginUseCaseImple(get<LoginUserRepository>())
    }
    factory<LoginWithGoogleUseCase> {
        LoginWithGoogleUseCaseImple(get<LoginWithGoogleUserRepository>())
    }
})

/** AuthUseCaseDefinitions as a module of its own, as App lists it. */
val AuthUseCaseModule: Module = module { AuthUseCaseDefinitions() }

/** The definition this ready module gives for [type], for the tables that register it under their own key. */
@OptIn(KoinInternalApi::class)
@Suppress("UNCHECKED_CAST")
fun Module.definitionOf(type: KClass<*>): Definition<Any> =
    mappings.values.first { it.beanDefinition.primaryType == type }.beanDefinition.definition as Definition<Any>
