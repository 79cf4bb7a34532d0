/*
 * One function object whose integer index, fixed when it is built, chooses which of many small
 * callbacks `invoke` runs on its single argument. Most indices only check that the argument is an
 * Exception, HttpError or SuccessModel and then return Unit, so their only effect is to throw when
 * the argument is missing or of another type. Other indices test a Song, read a View, drain a
 * SQLiteStatement, set navigation options and animations, or pick a CoroutineDispatcher out of a
 * context element. Index 1 fills a Koin Module with 78 use-case factories in the root scope. Index
 * 23 builds a second instance with index 24 and hands it to the navigation builder, so those two
 * indices depend on each other.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.functions

import android.view.View

import androidx.navigation.AnimBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.sqlite.SQLiteStatement

import app.di.FactoryDefinitions

import app.di.definitions.InteractionUseCaseFactory
import app.di.definitions.AuthUseCaseModule
import app.di.definitions.UseCaseDefinitions
import app.di.definitions.definitionOf
import ir.norvizo.domain.interaction.MeetingSeriesListUseCase

import app.util.registerFactory

import ir.norvizo.R
import ir.norvizo.domain.base.HttpError
import ir.norvizo.domain.base.SuccessModel
import ir.norvizo.domain.interaction.AddCommentUseCase
import ir.norvizo.domain.interaction.AddLogUseCase
import ir.norvizo.domain.interaction.AddNavaReportUseCase
import ir.norvizo.domain.interaction.AddOrDeletePersonNotifUseCase
import ir.norvizo.domain.interaction.AddUserToWhiteListUseCase
import ir.norvizo.domain.interaction.CourseMainPageUseCase
import ir.norvizo.domain.interaction.CourseUseCase
import ir.norvizo.domain.interaction.DeleteChildItemPlayListUserUseCase
import ir.norvizo.domain.interaction.DeleteDownloadedSoundUseCase
import ir.norvizo.domain.interaction.FollowUseCase
import ir.norvizo.domain.interaction.GetAlbumsPersonUseCase
import ir.norvizo.domain.interaction.GetDownloadedSoundUseCase
import ir.norvizo.domain.interaction.GetFiltersUseCase
import ir.norvizo.domain.interaction.GetFollowedEulogistUseCase
import ir.norvizo.domain.interaction.GetPersonEulogistUseCase
import ir.norvizo.domain.interaction.GetProvincesUseCase
import ir.norvizo.domain.interaction.GetReportTypesUseCase
import ir.norvizo.domain.interaction.GetRowsPersonUseCase
import ir.norvizo.domain.interaction.GetSoundCommentUseCase
import ir.norvizo.domain.interaction.GetSurahItemsUseCase
import ir.norvizo.domain.interaction.GetVideosPersonUseCase
import ir.norvizo.domain.interaction.LoadBalancerUseCase
import ir.norvizo.domain.interaction.MasterDetailUseCase
import ir.norvizo.domain.interaction.MeetingSeriesUseCase
import ir.norvizo.domain.interaction.NavaStudioUseCase
import ir.norvizo.domain.interaction.PlayListUseCase
import ir.norvizo.domain.interaction.QuranTypeItemsUseCase
import ir.norvizo.domain.interaction.RandomNavaUseCase
import ir.norvizo.domain.interaction.SaveSoundSuggestionUseCase
import ir.norvizo.domain.interaction.SaveSoundUseCase
import ir.norvizo.domain.interaction.SaveTicketUseCase
import ir.norvizo.domain.interaction.SendLogsUseCase
import ir.norvizo.domain.interaction.SessionListUseCase
import ir.norvizo.domain.interaction.SubjectCoursesUseCase
import ir.norvizo.domain.interaction.SubjectPersonsUseCase
import ir.norvizo.domain.interaction.SuggestionUseCase
import ir.norvizo.domain.interaction.TicketChildUseCase
import ir.norvizo.domain.interaction.TicketParentUseCase
import ir.norvizo.domain.interaction.UpdateApplicationInfoUseCase
import ir.norvizo.domain.interaction.UpdateUserUseCase
import ir.norvizo.domain.interaction.UploadFileUseCase
import ir.norvizo.domain.interaction.UserInfoUseCase
import ir.norvizo.domain.interaction.VideoStoryChildesUseCase
import ir.norvizo.domain.interaction.VideoStoryRowChildesUseCase
import ir.norvizo.domain.interaction.WebServerUseCase
import ir.norvizo.domain.interaction.adminEditNave.EditNavaUseCase
import ir.norvizo.domain.interaction.adminLogin.AdminLoginUseCase
import ir.norvizo.domain.interaction.authentication.ConfirmCodeUseCase
import ir.norvizo.domain.interaction.authentication.LoginUseCase
import ir.norvizo.domain.interaction.authentication.LoginWithGoogleUseCase
import ir.norvizo.domain.interaction.authentication.SendMobileUseCase
import ir.norvizo.domain.interaction.content.ContentUseCase
import ir.norvizo.domain.interaction.eulogist.EulogistUseCase
import ir.norvizo.domain.interaction.favorite.FavoriteUseCase
import ir.norvizo.domain.interaction.favorite.GetUserFavoriteItemUseCase
import ir.norvizo.domain.interaction.home.HomeUseCase
import ir.norvizo.domain.interaction.like.LikeUseCase
import ir.norvizo.domain.interaction.garteRen.GarteRenUseCase
import ir.norvizo.domain.interaction.navaRow.RowGridNavaUseCase
import ir.norvizo.domain.interaction.navaRow.RowNavaUseCase
import ir.norvizo.domain.interaction.notebook.addNotBookOrPlayList.AddNoteBookUseCase
import ir.norvizo.domain.interaction.notebook.deleteNoteBookOrPlaylist.DeleteNoteBookOrPlayListUseCase
import ir.norvizo.domain.interaction.notebook.getNoteBookList.GetNoteBookListUseCase
import ir.norvizo.domain.interaction.playList.GetPlayListUseCase
import ir.norvizo.domain.interaction.playListItem.GetPlayListItemUseCase
import ir.norvizo.domain.interaction.poetryFormat.PoetryFormatUseCase
import ir.norvizo.domain.interaction.rowStory.RowStoryUseCase
import ir.norvizo.domain.interaction.seachHistory.AddSearchHistoryUseCase
import ir.norvizo.domain.interaction.seachHistory.SearchHistoryUseCase
import ir.norvizo.domain.interaction.search.MultipleSearchUseCase
import ir.norvizo.domain.interaction.search.SearchUseCase
import ir.norvizo.domain.interaction.search.SearchVideoStoryUseCase
import ir.norvizo.domain.interaction.search.TripleSearchUseCase
import ir.norvizo.domain.interaction.style.StyleItemUseCase
import ir.norvizo.domain.interaction.subject.SubjectItemUseCase
import ir.norvizo.domain.interaction.updateApplication.UpdateApplicationUseCase
import ir.norvizo.domain.interaction.versionSetting.VersionSettingUseCase
import ir.norvizo.domain.interaction.year.YearItemUseCase
import ir.norvizo.playerImplementation.models.isPlayable
import ir.norvizo.playerImplementation.models.Song

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineDispatcher

import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry

/**
 * The index is read on every call and never changed, so an instance always runs the same branch.
 * The declared return type is Any?, so callers must cast the result back to what their index
 * gives: Unit, Boolean, Pair<Int, Boolean>, Set<Int>, a dispatcher or null. Because the class
 * implements (Any?) -> Any?, an instance can be passed wherever a one-argument lambda is expected,
 * given an unchecked cast.
 */
class CallbackDispatcher(val index: Int) : (Any?) -> Any? {
	/**
	 * The suppression covers the cast in branch 23, where an instance is treated as AnimBuilder.()
	 * -> Unit. At run time both function types are the same one-argument function interface, so
	 * the cast is not checked. Calling the result with an AnimBuilder lands in branch 24, whose
	 * own cast then checks the receiver. Branches are matched by value, not by position, so their
	 * out-of-order layout has no effect.
	 */
	@Suppress("UNCHECKED_CAST")
	override fun invoke(p1: Any?): Any? = when (index) {
		// Indices 0, 3, 4, 8, 14, 17, 20 and 27 take an Exception and do nothing else with it. The
		// cast's result is discarded, so the only observable effect is that a null argument, or
		// one that is not an Exception or a subclass of it, makes the call throw instead of
		// returning Unit.
		0 -> {
			p1 as Exception
			Unit
		}
		// Indices 2, 5, 7, 13, 16, 21 and 26 accept an HttpError in the same way: the argument is
		// cast, the result is dropped, and Unit is returned. Any other type, and null, throws.
		2 -> {
			p1 as HttpError
			Unit
		}
		// This branch behaves the same as index 0. Two indices with the same body stay separate,
		// so a caller holding index 3 is unaffected if index 0 is later given real work.
		3 -> {
			p1 as Exception
			Unit
		}
		// This is another Exception-only branch. If a duplicate index were added to the `when`,
		// only the first matching branch would ever run, so each index has to appear once.
		4 -> {
			p1 as Exception
			Unit
		}
		// This HttpError branch is the same as index 2. Passing a SuccessModel or an Exception
		// here throws rather than being ignored.
		5 -> {
			p1 as HttpError
			Unit
		}
		// Index 1 receives the Module being filled. Each block that follows wraps one
		// BeanDefinition in registerFactory for that same module. All of them use the root scope
		// qualifier, so the types can be resolved from any scope. The null qualifier leaves one
		// unnamed definition per type. Kind.Factory marks each type as a Koin factory, which
		// yields a new instance on every resolution instead of a shared one.
		1 -> {
			// This cast is the only check on the argument. A non-Module argument throws before
			// anything is registered, while a failure partway through the blocks below leaves the
			// earlier types registered.
			p1 as Module

			// registers the interaction use cases as factories in the root scope
			KoinDefinition(
				p1, registerFactory(
					beanDefinition = BeanDefinition(
						scopeQualifier = ScopeRegistry.rootScopeQualifier,
						primaryType = SubjectItemUseCase::class,
						qualifier = (null),
						definition = FactoryDefinitions(19),
						kind = Kind.Factory,
						secondaryTypes = emptyList()
					), module = p1
				)
			)

			// FactoryDefinitions(11) belongs to a different definition class than
			// InteractionUseCaseFactory(11), which RowGridNavaUseCase uses further down. A number
			// only identifies a definition together with the class that receives it.
			KoinDefinition(
				p1, registerFactory(
					beanDefinition = BeanDefinition(
						scopeQualifier = ScopeRegistry.rootScopeQualifier,
						primaryType = GarteRenUseCase::class,
						qualifier = (null),
						definition = FactoryDefinitions(11),
						kind = Kind.Factory,
						secondaryTypes = emptyList()
					), module = p1
				)
			)

			// The KoinDefinition built around each call is not kept, so nothing can be chained
			// onto it. The registration itself happens inside the registerFactory call.
			KoinDefinition(
				p1, registerFactory(
					beanDefinition = BeanDefinition(
						scopeQualifier = ScopeRegistry.rootScopeQualifier,
						primaryType = EulogistUseCase::class,
						qualifier = (null),
						definition = FactoryDefinitions(23),
						kind = Kind.Factory,
						secondaryTypes = emptyList()
					), module = p1
				)
			)

			// Whatever a definition object returns is handed out as primaryType, so the number
			// passed to it must build an instance of that class. A mismatch only shows when the
			// type is resolved. In this branch each number is used once per definition class:
			// InteractionUseCaseFactory gets 0 to 29 and FactoryDefinitions gets 9 to 29; the other
			// 27 take the definition the ready modules UseCaseDefinitions and AuthUseCaseModule give
			// for that use case, which is 30 + 21 + 27 = 78 definitions.
			KoinDefinition(
				p1, registerFactory(
					beanDefinition = BeanDefinition(
						scopeQualifier = ScopeRegistry.rootScopeQualifier,
						primaryType = SearchUseCase::class,
						qualifier = (null),
						definition = InteractionUseCaseFactory(5),
						kind = Kind.Factory,
						secondaryTypes = emptyList()
					), module = p1
				)
			)

			// InteractionUseCaseFactory(17) is paired with SearchVideoStoryUseCase here.
			// AddSearchHistoryUseCase later takes FactoryDefinitions(17), which is why changing
			// one of these numbers requires checking the other class's use of it.
			KoinDefinition(
				p1, registerFactory(
					beanDefinition = BeanDefinition(
						scopeQualifier = ScopeRegistry.rootScopeQualifier,
						primaryType = SearchVideoStoryUseCase::class,
						qualifier = (null),
						definition = InteractionUseCaseFactory(17),
						kind = Kind.Factory,
						secondaryTypes = emptyList()
					), module = p1
				)
			)

			// This block uses 29, the highest index passed to InteractionUseCaseFactory.
			// FactoryDefinitions(29) goes to NavaStudioUseCase further down.
			KoinDefinition(
				p1, registerFactory(
					beanDefinition = BeanDefinition(
						scopeQualifier = ScopeRegistry.rootScopeQualifier,
						primaryType = MultipleSearchUseCase::class,
						qualifier = (null),
						definition = InteractionUseCaseFactory(29),
						kind = Kind.Factory,
						secondaryTypes = emptyList()
					), module = p1
				)
			)

			// From here on, some definitions are not chosen by number. They are looked up with
			// definitionOf, keyed by a class, and the key passed here is the same class as
			// primaryType.
			KoinDefinition(
				p1, registerFactory(
					beanDefinition = BeanDefinition(
						scopeQualifier = ScopeRegistry.rootScopeQualifier,
						primaryType = TripleSearchUseCase::class,
						qualifier = (null),
						definition = UseCaseDefinitions.definitionOf(TripleSearchUseCase::class),
						kind = Kind.Factory,
						secondaryTypes = emptyList()
					), module = p1
				)
			)

			// StyleItemUseCase takes its definition from UseCaseDefinitions, keyed by its own
			// class in the same way as the block above.
			KoinDefinition(
				p1, registerFactory(
					beanDefinition = BeanDefinition(
						scopeQualifier = ScopeRegistry.rootScopeQualifier,
						primaryType = StyleItemUseCase::class,
						qualifier = (null),
						definition = UseCaseDefinitions.definitionOf(StyleItemUseCase::class),
						kind = Kind.Factory,
						secondaryTypes = emptyList()
					), module = p1
				)
			)

			// YearItemUseCase is registered the same way. The order of these blocks sets only the
			// order in which the types are registered; each is resolved by its type, not by its
			// position.
			KoinDefinition(
				p1, registerFactory(
					beanDefinition = BeanDefinition(
						scopeQualifier = ScopeRegistry.rootScopeQualifier,
						primaryType = YearItemUseCase::class,
						qualifier = (null),
						definition = UseCaseDefinitions.definitionOf(YearItemUseCase::class),
						kind = Kind.Factory,
						secondaryTypes = emptyList()
					), module = p1
				)
			)

			// HomeUseCase is the last of the four consecutive UseCaseDefinitions blocks before the
			// numbered InteractionUseCaseFactory pairs resume.
			KoinDefinition(
				p1, registerFactory(
					beanDefinition = BeanDefinition(
						scopeQualifier = ScopeRegistry.rootScopeQualifier,
						primaryType = HomeUseCase::class,
						qualifier = (null),
						definition = UseCaseDefinitions.definitionOf(HomeUseCase::class),
						kind = Kind.Factory,
						secondaryTypes = emptyList()
					), module = p1
				)
			)

			// InteractionUseCaseFactory(0) is the lowest index this class receives. Together with
			// 5, 11, 17, 22 and 29 used in nearby blocks, it leaves 1 to 4 and the remaining gaps
			// for the run that starts at PlayListUseCase.
			KoinDefinition(
				p1, registerFactory(
					beanDefinition = BeanDefinition(
						scopeQualifier = ScopeRegistry.rootScopeQualifier,
						primaryType = RowNavaUseCase::class,
						qualifier = (null),
						definition = InteractionUseCaseFactory(0),
						kind = Kind.Factory,
						secondaryTypes = emptyList()
					), module = p1
				)
			)

			// InteractionUseCaseFactory(11) builds RowGridNavaUseCase. The matching number under
			// FactoryDefinitions builds GarteRenUseCase, registered second.
			KoinDefinition(
				p1, registerFactory(
					beanDefinition = BeanDefinition(
						scopeQualifier = ScopeRegistry.rootScopeQualifier,
						primaryType = RowGridNavaUseCase::class,
						qualifier = (null),
						definition = InteractionUseCaseFactory(11),
						kind = Kind.Factory,
						secondaryTypes = emptyList()
					), module = p1
				)
			)

			// InteractionUseCaseFactory(22) builds ContentUseCase. FactoryDefinitions(22) is used
			// separately for EditNavaUseCase.
			KoinDefinition(
				p1, registerFactory(
					beanDefinition = BeanDefinition(
						scopeQualifier = ScopeRegistry.rootScopeQualifier,
						primaryType = ContentUseCase::class,
						qualifier = (null),
						definition = InteractionUseCaseFactory(22),
						kind = Kind.Factory,
						secondaryTypes = emptyList()
					), module = p1
				)
			)

			// PoetryFormatUseCase switches back to a class-keyed definition from
			// UseCaseDefinitions.
			KoinDefinition(
				p1, registerFactory(
					beanDefinition = BeanDefinition(
						scopeQualifier = ScopeRegistry.rootScopeQualifier,
						primaryType = PoetryFormatUseCase::class,
						qualifier = (null),
						definition = UseCaseDefinitions.definitionOf(PoetryFormatUseCase::class),
						kind = Kind.Factory,
						secondaryTypes = emptyList()
					), module = p1
				)
			)

			// The definition source is chosen per type, not per package. SendMobileUseCase, from
			// the authentication package, takes UseCaseDefinitions, while the three authentication
			// types that follow take AuthUseCaseModule.
			KoinDefinition(
				p1, registerFactory(
					beanDefinition = BeanDefinition(
						scopeQualifier = ScopeRegistry.rootScopeQualifier,
						primaryType = SendMobileUseCase::class,
						qualifier = (null),
						definition = UseCaseDefinitions.definitionOf(SendMobileUseCase::class),
						kind = Kind.Factory,
						secondaryTypes = emptyList()
					), module = p1
				)
			)

			// ConfirmCodeUseCase is the first of three types whose definition comes from
			// AuthUseCaseModule, keyed by the type's own class.
			KoinDefinition(
				p1, registerFactory(
					beanDefinition = BeanDefinition(
						scopeQualifier = ScopeRegistry.rootScopeQualifier,
						primaryType = ConfirmCodeUseCase::class,
						qualifier = (null),
						definition = AuthUseCaseModule.definitionOf(ConfirmCodeUseCase::class),
						kind = Kind.Factory,
						secondaryTypes = emptyList()
					), module = p1
				)
			)

			// LoginUseCase is also looked up in AuthUseCaseModule. The class passed to
			// definitionOf matches primaryType.
			KoinDefinition(
				p1, registerFactory(
					beanDefinition = BeanDefinition(
						scopeQualifier = ScopeRegistry.rootScopeQualifier,
						primaryType = LoginUseCase::class,
						qualifier = (null),
						definition = AuthUseCaseModule.definitionOf(LoginUseCase::class),
						kind = Kind.Factory,
						secondaryTypes = emptyList()
					), module = p1
				)
			)

			// LoginWithGoogleUseCase is the third and last registration that draws on
			// AuthUseCaseModule.
			KoinDefinition(
				p1, registerFactory(
					beanDefinition = BeanDefinition(
						scopeQualifier = ScopeRegistry.rootScopeQualifier,
						primaryType = LoginWithGoogleUseCase::class,
						qualifier = (null),
						definition = AuthUseCaseModule.definitionOf(LoginWithGoogleUseCase::class),
						kind = Kind.Factory,
						secondaryTypes = emptyList()
					), module = p1
				)
			)

			// From here through NavaStudioUseCase, the FactoryDefinitions indices climb in order
			// from 9 to 29. They skip 11, 19 and 23, which GarteRenUseCase, SubjectItemUseCase and
			// EulogistUseCase took at the top of this branch.
			KoinDefinition(
				p1, registerFactory(
					beanDefinition = BeanDefinition(
						scopeQualifier = ScopeRegistry.rootScopeQualifier,
						primaryType = AddNoteBookUseCase::class,
						qualifier = (null),
						definition = FactoryDefinitions(9),
						kind = Kind.Factory,
						secondaryTypes = emptyList()
					), module = p1
				)
			)

			// GetNoteBookListUseCase takes 10, the next number after AddNoteBookUseCase's 9.
			KoinDefinition(
				p1, registerFactory(
					beanDefinition = BeanDefinition(
						scopeQualifier = ScopeRegistry.rootScopeQualifier,
						primaryType = GetNoteBookListUseCase::class,
						qualifier = (null),
						definition = FactoryDefinitions(10),
						kind = Kind.Factory,
						secondaryTypes = emptyList()
					), module = p1
				)
			)

			// GetPlayListUseCase takes 12; 11 is skipped because GarteRenUseCase already holds it.
			KoinDefinition(
				p1, registerFactory(
					beanDefinition = BeanDefinition(
						scopeQualifier = ScopeRegistry.rootScopeQualifier,
						primaryType = GetPlayListUseCase::class,
						qualifier = (null),
						definition = FactoryDefinitions(12),
						kind = Kind.Factory,
						secondaryTypes = emptyList()
					), module = p1
				)
			)

			// DeleteNoteBookOrPlayListUseCase takes 13, continuing the run.
			KoinDefinition(
				p1, registerFactory(
					beanDefinition = BeanDefinition(
						scopeQualifier = ScopeRegistry.rootScopeQualifier,
						primaryType = DeleteNoteBookOrPlayListUseCase::class,
						qualifier = (null),
						definition = FactoryDefinitions(13),
						kind = Kind.Factory,
						secondaryTypes = emptyList()
					), module = p1
				)
			)

			// FavoriteUseCase takes 14.
			KoinDefinition(
				p1, registerFactory(
					beanDefinition = BeanDefinition(
						scopeQualifier = ScopeRegistry.rootScopeQualifier,
						primaryType = FavoriteUseCase::class,
						qualifier = (null),
						definition = FactoryDefinitions(14),
						kind = Kind.Factory,
						secondaryTypes = emptyList()
					), module = p1
				)
			)

			// GetPlayListItemUseCase takes 15.
			KoinDefinition(
				p1, registerFactory(
					beanDefinition = BeanDefinition(
						scopeQualifier = ScopeRegistry.rootScopeQualifier,
						primaryType = GetPlayListItemUseCase::class,
						qualifier = (null),
						definition = FactoryDefinitions(15),
						kind = Kind.Factory,
						secondaryTypes = emptyList()
					), module = p1
				)
			)

			// LikeUseCase takes 16.
			KoinDefinition(
				p1, registerFactory(
					beanDefinition = BeanDefinition(
						scopeQualifier = ScopeRegistry.rootScopeQualifier,
						primaryType = LikeUseCase::class,
						qualifier = (null),
						definition = FactoryDefinitions(16),
						kind = Kind.Factory,
						secondaryTypes = emptyList()
					), module = p1
				)
			)

			// AddSearchHistoryUseCase takes FactoryDefinitions(17). This is distinct from
			// InteractionUseCaseFactory(17), which serves SearchVideoStoryUseCase.
			KoinDefinition(
				p1, registerFactory(
					beanDefinition = BeanDefinition(
						scopeQualifier = ScopeRegistry.rootScopeQualifier,
						primaryType = AddSearchHistoryUseCase::class,
						qualifier = (null),
						definition = FactoryDefinitions(17),
						kind = Kind.Factory,
						secondaryTypes = emptyList()
					), module = p1
				)
			)

			// SearchHistoryUseCase takes 18. The next number, 19, belongs to SubjectItemUseCase,
			// registered first in this branch.
			KoinDefinition(
				p1, registerFactory(
					beanDefinition = BeanDefinition(
						scopeQualifier = ScopeRegistry.rootScopeQualifier,
						primaryType = SearchHistoryUseCase::class,
						qualifier = (null),
						definition = FactoryDefinitions(18),
						kind = Kind.Factory,
						secondaryTypes = emptyList()
					), module = p1
				)
			)

			// VersionSettingUseCase takes 20, resuming after the skipped 19.
			KoinDefinition(
				p1, registerFactory(
					beanDefinition = BeanDefinition(
						scopeQualifier = ScopeRegistry.rootScopeQualifier,
						primaryType = VersionSettingUseCase::class,
						qualifier = (null),
						definition = FactoryDefinitions(20),
						kind = Kind.Factory,
						secondaryTypes = emptyList()
					), module = p1
				)
			)

			// AdminLoginUseCase takes 21.
			KoinDefinition(
				p1, registerFactory(
					beanDefinition = BeanDefinition(
						scopeQualifier = ScopeRegistry.rootScopeQualifier,
						primaryType = AdminLoginUseCase::class,
						qualifier = (null),
						definition = FactoryDefinitions(21),
						kind = Kind.Factory,
						secondaryTypes = emptyList()
					), module = p1
				)
			)

			// EditNavaUseCase takes 22. The next number, 23, is already held by EulogistUseCase,
			// so the run continues at 24.
			KoinDefinition(
				p1, registerFactory(
					beanDefinition = BeanDefinition(
						scopeQualifier = ScopeRegistry.rootScopeQualifier,
						primaryType = EditNavaUseCase::class,
						qualifier = (null),
						definition = FactoryDefinitions(22),
						kind = Kind.Factory,
						secondaryTypes = emptyList()
					), module = p1
				)
			)

			// GetUserFavoriteItemUseCase takes 24.
			KoinDefinition(
				p1, registerFactory(
					beanDefinition = BeanDefinition(
						scopeQualifier = ScopeRegistry.rootScopeQualifier,
						primaryType = GetUserFavoriteItemUseCase::class,
						qualifier = (null),
						definition = FactoryDefinitions(24),
						kind = Kind.Factory,
						secondaryTypes = emptyList()
					), module = p1
				)
			)

			// UpdateApplicationUseCase takes 25.
			KoinDefinition(
				p1, registerFactory(
					beanDefinition = BeanDefinition(
						scopeQualifier = ScopeRegistry.rootScopeQualifier,
						primaryType = UpdateApplicationUseCase::class,
						qualifier = (null),
						definition = FactoryDefinitions(25),
						kind = Kind.Factory,
						secondaryTypes = emptyList()
					), module = p1
				)
			)

			// RowStoryUseCase takes 26.
			KoinDefinition(
				p1, registerFactory(
					beanDefinition = BeanDefinition(
						scopeQualifier = ScopeRegistry.rootScopeQualifier,
						primaryType = RowStoryUseCase::class,
						qualifier = (null),
						definition = FactoryDefinitions(26),
						kind = Kind.Factory,
						secondaryTypes = emptyList()
					), module = p1
				)
			)

			// VideoStoryChildesUseCase takes 27.
			KoinDefinition(
				p1, registerFactory(
					beanDefinition = BeanDefinition(
						scopeQualifier = ScopeRegistry.rootScopeQualifier,
						primaryType = VideoStoryChildesUseCase::class,
						qualifier = (null),
						definition = FactoryDefinitions(27),
						kind = Kind.Factory,
						secondaryTypes = emptyList()
					), module = p1
				)
			)

			// VideoStoryRowChildesUseCase takes 28.
			KoinDefinition(
				p1, registerFactory(
					beanDefinition = BeanDefinition(
						scopeQualifier = ScopeRegistry.rootScopeQualifier,
						primaryType = VideoStoryRowChildesUseCase::class,
						qualifier = (null),
						definition = FactoryDefinitions(28),
						kind = Kind.Factory,
						secondaryTypes = emptyList()
					), module = p1
				)
			)

			// NavaStudioUseCase takes 29, which closes the FactoryDefinitions run.
			KoinDefinition(
				p1, registerFactory(
					beanDefinition = BeanDefinition(
						scopeQualifier = ScopeRegistry.rootScopeQualifier,
						primaryType = NavaStudioUseCase::class,
						qualifier = (null),
						definition = FactoryDefinitions(29),
						kind = Kind.Factory,
						secondaryTypes = emptyList()
					), module = p1
				)
			)

			// From here through DeleteDownloadedSoundUseCase, the InteractionUseCaseFactory
			// indices climb from 1 to 28. They skip 5, 11, 17 and 22, which the search, row-grid,
			// video-story and content blocks above already use.
			KoinDefinition(
				p1, registerFactory(
					beanDefinition = BeanDefinition(
						scopeQualifier = ScopeRegistry.rootScopeQualifier,
						primaryType = PlayListUseCase::class,
						qualifier = (null),
						definition = InteractionUseCaseFactory(1),
						kind = Kind.Factory,
						secondaryTypes = emptyList()
					), module = p1
				)
			)

			// DeleteChildItemPlayListUserUseCase takes 2.
			KoinDefinition(
				p1, registerFactory(
					beanDefinition = BeanDefinition(
						scopeQualifier = ScopeRegistry.rootScopeQualifier,
						primaryType = DeleteChildItemPlayListUserUseCase::class,
						qualifier = (null),
						definition = InteractionUseCaseFactory(2),
						kind = Kind.Factory,
						secondaryTypes = emptyList()
					), module = p1
				)
			)

			// LoadBalancerUseCase takes 3.
			KoinDefinition(
				p1, registerFactory(
					beanDefinition = BeanDefinition(
						scopeQualifier = ScopeRegistry.rootScopeQualifier,
						primaryType = LoadBalancerUseCase::class,
						qualifier = (null),
						definition = InteractionUseCaseFactory(3),
						kind = Kind.Factory,
						secondaryTypes = emptyList()
					), module = p1
				)
			)

			// SuggestionUseCase takes 4. The next number, 5, belongs to SearchUseCase, so the run
			// continues at 6.
			KoinDefinition(
				p1, registerFactory(
					beanDefinition = BeanDefinition(
						scopeQualifier = ScopeRegistry.rootScopeQualifier,
						primaryType = SuggestionUseCase::class,
						qualifier = (null),
						definition = InteractionUseCaseFactory(4),
						kind = Kind.Factory,
						secondaryTypes = emptyList()
					), module = p1
				)
			)

			// GetFiltersUseCase takes 6.
			KoinDefinition(
				p1, registerFactory(
					beanDefinition = BeanDefinition(
						scopeQualifier = ScopeRegistry.rootScopeQualifier,
						primaryType = GetFiltersUseCase::class,
						qualifier = (null),
						definition = InteractionUseCaseFactory(6),
						kind = Kind.Factory,
						secondaryTypes = emptyList()
					), module = p1
				)
			)

			// AddNavaReportUseCase takes 7.
			KoinDefinition(
				p1, registerFactory(
					beanDefinition = BeanDefinition(
						scopeQualifier = ScopeRegistry.rootScopeQualifier,
						primaryType = AddNavaReportUseCase::class,
						qualifier = (null),
						definition = InteractionUseCaseFactory(7),
						kind = Kind.Factory,
						secondaryTypes = emptyList()
					), module = p1
				)
			)

			// GetPersonEulogistUseCase takes 8.
			KoinDefinition(
				p1, registerFactory(
					beanDefinition = BeanDefinition(
						scopeQualifier = ScopeRegistry.rootScopeQualifier,
						primaryType = GetPersonEulogistUseCase::class,
						qualifier = (null),
						definition = InteractionUseCaseFactory(8),
						kind = Kind.Factory,
						secondaryTypes = emptyList()
					), module = p1
				)
			)

			// FollowUseCase takes 9.
			KoinDefinition(
				p1, registerFactory(
					beanDefinition = BeanDefinition(
						scopeQualifier = ScopeRegistry.rootScopeQualifier,
						primaryType = FollowUseCase::class,
						qualifier = (null),
						definition = InteractionUseCaseFactory(9),
						kind = Kind.Factory,
						secondaryTypes = emptyList()
					), module = p1
				)
			)

			// AddCommentUseCase takes 10. The next number, 11, is used by RowGridNavaUseCase.
			KoinDefinition(
				p1, registerFactory(
					beanDefinition = BeanDefinition(
						scopeQualifier = ScopeRegistry.rootScopeQualifier,
						primaryType = AddCommentUseCase::class,
						qualifier = (null),
						definition = InteractionUseCaseFactory(10),
						kind = Kind.Factory,
						secondaryTypes = emptyList()
					), module = p1
				)
			)

			// UpdateUserUseCase takes 12.
			KoinDefinition(
				p1, registerFactory(
					beanDefinition = BeanDefinition(
						scopeQualifier = ScopeRegistry.rootScopeQualifier,
						primaryType = UpdateUserUseCase::class,
						qualifier = (null),
						definition = InteractionUseCaseFactory(12),
						kind = Kind.Factory,
						secondaryTypes = emptyList()
					), module = p1
				)
			)

			// UserInfoUseCase takes 13.
			KoinDefinition(
				p1, registerFactory(
					beanDefinition = BeanDefinition(
						scopeQualifier = ScopeRegistry.rootScopeQualifier,
						primaryType = UserInfoUseCase::class,
						qualifier = (null),
						definition = InteractionUseCaseFactory(13),
						kind = Kind.Factory,
						secondaryTypes = emptyList()
					), module = p1
				)
			)

			// GetProvincesUseCase takes 14.
			KoinDefinition(
				p1, registerFactory(
					beanDefinition = BeanDefinition(
						scopeQualifier = ScopeRegistry.rootScopeQualifier,
						primaryType = GetProvincesUseCase::class,
						qualifier = (null),
						definition = InteractionUseCaseFactory(14),
						kind = Kind.Factory,
						secondaryTypes = emptyList()
					), module = p1
				)
			)

			// GetReportTypesUseCase takes 15.
			KoinDefinition(
				p1, registerFactory(
					beanDefinition = BeanDefinition(
						scopeQualifier = ScopeRegistry.rootScopeQualifier,
						primaryType = GetReportTypesUseCase::class,
						qualifier = (null),
						definition = InteractionUseCaseFactory(15),
						kind = Kind.Factory,
						secondaryTypes = emptyList()
					), module = p1
				)
			)

			// GetFollowedEulogistUseCase takes 16. The next number, 17, is held by
			// SearchVideoStoryUseCase.
			KoinDefinition(
				p1, registerFactory(
					beanDefinition = BeanDefinition(
						scopeQualifier = ScopeRegistry.rootScopeQualifier,
						primaryType = GetFollowedEulogistUseCase::class,
						qualifier = (null),
						definition = InteractionUseCaseFactory(16),
						kind = Kind.Factory,
						secondaryTypes = emptyList()
					), module = p1
				)
			)

			// GetSoundCommentUseCase takes 18.
			KoinDefinition(
				p1, registerFactory(
					beanDefinition = BeanDefinition(
						scopeQualifier = ScopeRegistry.rootScopeQualifier,
						primaryType = GetSoundCommentUseCase::class,
						qualifier = (null),
						definition = InteractionUseCaseFactory(18),
						kind = Kind.Factory,
						secondaryTypes = emptyList()
					), module = p1
				)
			)

			// GetRowsPersonUseCase takes 19.
			KoinDefinition(
				p1, registerFactory(
					beanDefinition = BeanDefinition(
						scopeQualifier = ScopeRegistry.rootScopeQualifier,
						primaryType = GetRowsPersonUseCase::class,
						qualifier = (null),
						definition = InteractionUseCaseFactory(19),
						kind = Kind.Factory,
						secondaryTypes = emptyList()
					), module = p1
				)
			)

			// GetAlbumsPersonUseCase takes 20.
			KoinDefinition(
				p1, registerFactory(
					beanDefinition = BeanDefinition(
						scopeQualifier = ScopeRegistry.rootScopeQualifier,
						primaryType = GetAlbumsPersonUseCase::class,
						qualifier = (null),
						definition = InteractionUseCaseFactory(20),
						kind = Kind.Factory,
						secondaryTypes = emptyList()
					), module = p1
				)
			)

			// GetVideosPersonUseCase takes 21. The next number, 22, is held by ContentUseCase.
			KoinDefinition(
				p1, registerFactory(
					beanDefinition = BeanDefinition(
						scopeQualifier = ScopeRegistry.rootScopeQualifier,
						primaryType = GetVideosPersonUseCase::class,
						qualifier = (null),
						definition = InteractionUseCaseFactory(21),
						kind = Kind.Factory,
						secondaryTypes = emptyList()
					), module = p1
				)
			)

			// UploadFileUseCase takes 23.
			KoinDefinition(
				p1, registerFactory(
					beanDefinition = BeanDefinition(
						scopeQualifier = ScopeRegistry.rootScopeQualifier,
						primaryType = UploadFileUseCase::class,
						qualifier = (null),
						definition = InteractionUseCaseFactory(23),
						kind = Kind.Factory,
						secondaryTypes = emptyList()
					), module = p1
				)
			)

			// SaveSoundSuggestionUseCase takes 24.
			KoinDefinition(
				p1, registerFactory(
					beanDefinition = BeanDefinition(
						scopeQualifier = ScopeRegistry.rootScopeQualifier,
						primaryType = SaveSoundSuggestionUseCase::class,
						qualifier = (null),
						definition = InteractionUseCaseFactory(24),
						kind = Kind.Factory,
						secondaryTypes = emptyList()
					), module = p1
				)
			)

			// RandomNavaUseCase takes 25.
			KoinDefinition(
				p1, registerFactory(
					beanDefinition = BeanDefinition(
						scopeQualifier = ScopeRegistry.rootScopeQualifier,
						primaryType = RandomNavaUseCase::class,
						qualifier = (null),
						definition = InteractionUseCaseFactory(25),
						kind = Kind.Factory,
						secondaryTypes = emptyList()
					), module = p1
				)
			)

			// SaveSoundUseCase takes 26.
			KoinDefinition(
				p1, registerFactory(
					beanDefinition = BeanDefinition(
						scopeQualifier = ScopeRegistry.rootScopeQualifier,
						primaryType = SaveSoundUseCase::class,
						qualifier = (null),
						definition = InteractionUseCaseFactory(26),
						kind = Kind.Factory,
						secondaryTypes = emptyList()
					), module = p1
				)
			)

			// GetDownloadedSoundUseCase takes 27.
			KoinDefinition(
				p1, registerFactory(
					beanDefinition = BeanDefinition(
						scopeQualifier = ScopeRegistry.rootScopeQualifier,
						primaryType = GetDownloadedSoundUseCase::class,
						qualifier = (null),
						definition = InteractionUseCaseFactory(27),
						kind = Kind.Factory,
						secondaryTypes = emptyList()
					), module = p1
				)
			)

			// DeleteDownloadedSoundUseCase takes 28. Together with 29 for MultipleSearchUseCase,
			// this completes 0 to 29.
			KoinDefinition(
				p1, registerFactory(
					beanDefinition = BeanDefinition(
						scopeQualifier = ScopeRegistry.rootScopeQualifier,
						primaryType = DeleteDownloadedSoundUseCase::class,
						qualifier = (null),
						definition = InteractionUseCaseFactory(28),
						kind = Kind.Factory,
						secondaryTypes = emptyList()
					), module = p1
				)
			)

			// From SessionListUseCase to the end of the branch, every remaining type takes its
			// definition from UseCaseDefinitions.definitionOf rather than a numbered definition
			// object.
			KoinDefinition(
				p1, registerFactory(
					beanDefinition = BeanDefinition(
						scopeQualifier = ScopeRegistry.rootScopeQualifier,
						primaryType = SessionListUseCase::class,
						qualifier = (null),
						definition = UseCaseDefinitions.definitionOf(SessionListUseCase::class),
						kind = Kind.Factory,
						secondaryTypes = emptyList()
					), module = p1
				)
			)

			// The bean definitions below keep the same scope, null qualifier, factory kind and
			// empty secondary types.
			KoinDefinition(
				p1, registerFactory(
					beanDefinition = BeanDefinition(
						scopeQualifier = ScopeRegistry.rootScopeQualifier,
						primaryType = UpdateApplicationInfoUseCase::class,
						qualifier = (null),
						definition = UseCaseDefinitions.definitionOf(UpdateApplicationInfoUseCase::class),
						kind = Kind.Factory,
						secondaryTypes = emptyList()
					), module = p1
				)
			)

			// GetSurahItemsUseCase and QuranTypeItemsUseCase are registered one after another,
			// each keyed by its own class.
			KoinDefinition(
				p1, registerFactory(
					beanDefinition = BeanDefinition(
						scopeQualifier = ScopeRegistry.rootScopeQualifier,
						primaryType = GetSurahItemsUseCase::class,
						qualifier = (null),
						definition = UseCaseDefinitions.definitionOf(GetSurahItemsUseCase::class),
						kind = Kind.Factory,
						secondaryTypes = emptyList()
					), module = p1
				)
			)

			KoinDefinition(
				p1, registerFactory(
					beanDefinition = BeanDefinition(
						scopeQualifier = ScopeRegistry.rootScopeQualifier,
						primaryType = QuranTypeItemsUseCase::class,
						qualifier = (null),
						definition = UseCaseDefinitions.definitionOf(QuranTypeItemsUseCase::class),
						kind = Kind.Factory,
						secondaryTypes = emptyList()
					), module = p1
				)
			)

			// TicketParentUseCase, TicketChildUseCase and SaveTicketUseCase follow in sequence.
			// Each gets a separate factory, so resolving one does not create the others unless
			// their definitions do so.
			KoinDefinition(
				p1, registerFactory(
					beanDefinition = BeanDefinition(
						scopeQualifier = ScopeRegistry.rootScopeQualifier,
						primaryType = TicketParentUseCase::class,
						qualifier = (null),
						definition = UseCaseDefinitions.definitionOf(TicketParentUseCase::class),
						kind = Kind.Factory,
						secondaryTypes = emptyList()
					), module = p1
				)
			)

			KoinDefinition(
				p1, registerFactory(
					beanDefinition = BeanDefinition(
						scopeQualifier = ScopeRegistry.rootScopeQualifier,
						primaryType = TicketChildUseCase::class,
						qualifier = (null),
						definition = UseCaseDefinitions.definitionOf(TicketChildUseCase::class),
						kind = Kind.Factory,
						secondaryTypes = emptyList()
					), module = p1
				)
			)

			KoinDefinition(
				p1, registerFactory(
					beanDefinition = BeanDefinition(
						scopeQualifier = ScopeRegistry.rootScopeQualifier,
						primaryType = SaveTicketUseCase::class,
						qualifier = (null),
						definition = UseCaseDefinitions.definitionOf(SaveTicketUseCase::class),
						kind = Kind.Factory,
						secondaryTypes = emptyList()
					), module = p1
				)
			)

			// SendLogsUseCase and AddLogUseCase are registered as separate types, each with its
			// own class-keyed definition.
			KoinDefinition(
				p1, registerFactory(
					beanDefinition = BeanDefinition(
						scopeQualifier = ScopeRegistry.rootScopeQualifier,
						primaryType = SendLogsUseCase::class,
						qualifier = (null),
						definition = UseCaseDefinitions.definitionOf(SendLogsUseCase::class),
						kind = Kind.Factory,
						secondaryTypes = emptyList()
					), module = p1
				)
			)

			KoinDefinition(
				p1, registerFactory(
					beanDefinition = BeanDefinition(
						scopeQualifier = ScopeRegistry.rootScopeQualifier,
						primaryType = AddLogUseCase::class,
						qualifier = (null),
						definition = UseCaseDefinitions.definitionOf(AddLogUseCase::class),
						kind = Kind.Factory,
						secondaryTypes = emptyList()
					), module = p1
				)
			)

			KoinDefinition(
				p1, registerFactory(
					beanDefinition = BeanDefinition(
						scopeQualifier = ScopeRegistry.rootScopeQualifier,
						primaryType = MasterDetailUseCase::class,
						qualifier = (null),
						definition = UseCaseDefinitions.definitionOf(MasterDetailUseCase::class),
						kind = Kind.Factory,
						secondaryTypes = emptyList()
					), module = p1
				)
			)

			// CourseUseCase, SubjectCoursesUseCase, SubjectPersonsUseCase and
			// CourseMainPageUseCase follow, each resolved independently by its own type.
			KoinDefinition(
				p1, registerFactory(
					beanDefinition = BeanDefinition(
						scopeQualifier = ScopeRegistry.rootScopeQualifier,
						primaryType = CourseUseCase::class,
						qualifier = (null),
						definition = UseCaseDefinitions.definitionOf(CourseUseCase::class),
						kind = Kind.Factory,
						secondaryTypes = emptyList()
					), module = p1
				)
			)

			KoinDefinition(
				p1, registerFactory(
					beanDefinition = BeanDefinition(
						scopeQualifier = ScopeRegistry.rootScopeQualifier,
						primaryType = SubjectCoursesUseCase::class,
						qualifier = (null),
						definition = UseCaseDefinitions.definitionOf(SubjectCoursesUseCase::class),
						kind = Kind.Factory,
						secondaryTypes = emptyList()
					), module = p1
				)
			)

			KoinDefinition(
				p1, registerFactory(
					beanDefinition = BeanDefinition(
						scopeQualifier = ScopeRegistry.rootScopeQualifier,
						primaryType = SubjectPersonsUseCase::class,
						qualifier = (null),
						definition = UseCaseDefinitions.definitionOf(SubjectPersonsUseCase::class),
						kind = Kind.Factory,
						secondaryTypes = emptyList()
					), module = p1
				)
			)

			KoinDefinition(
				p1, registerFactory(
					beanDefinition = BeanDefinition(
						scopeQualifier = ScopeRegistry.rootScopeQualifier,
						primaryType = CourseMainPageUseCase::class,
						qualifier = (null),
						definition = UseCaseDefinitions.definitionOf(CourseMainPageUseCase::class),
						kind = Kind.Factory,
						secondaryTypes = emptyList()
					), module = p1
				)
			)

			KoinDefinition(
				p1, registerFactory(
					beanDefinition = BeanDefinition(
						scopeQualifier = ScopeRegistry.rootScopeQualifier,
						primaryType = AddUserToWhiteListUseCase::class,
						qualifier = (null),
						definition = UseCaseDefinitions.definitionOf(AddUserToWhiteListUseCase::class),
						kind = Kind.Factory,
						secondaryTypes = emptyList()
					), module = p1
				)
			)

			KoinDefinition(
				p1, registerFactory(
					beanDefinition = BeanDefinition(
						scopeQualifier = ScopeRegistry.rootScopeQualifier,
						primaryType = WebServerUseCase::class,
						qualifier = (null),
						definition = UseCaseDefinitions.definitionOf(WebServerUseCase::class),
						kind = Kind.Factory,
						secondaryTypes = emptyList()
					), module = p1
				)
			)

			KoinDefinition(
				p1, registerFactory(
					beanDefinition = BeanDefinition(
						scopeQualifier = ScopeRegistry.rootScopeQualifier,
						primaryType = MeetingSeriesUseCase::class,
						qualifier = (null),
						definition = UseCaseDefinitions.definitionOf(MeetingSeriesListUseCase::class),
						kind = Kind.Factory,
						secondaryTypes = emptyList()
					), module = p1
				)
			)

			// AddOrDeletePersonNotifUseCase is the last of the 78 registrations this branch makes.
			KoinDefinition(
				p1, registerFactory(
					beanDefinition = BeanDefinition(
						scopeQualifier = ScopeRegistry.rootScopeQualifier,
						primaryType = AddOrDeletePersonNotifUseCase::class,
						qualifier = (null),
						definition = UseCaseDefinitions.definitionOf(AddOrDeletePersonNotifUseCase::class),
						kind = Kind.Factory,
						secondaryTypes = emptyList()
					), module = p1
				)
			)
			// The branch returns Unit, not the module or any KoinDefinition, so a caller gets no
			// handle on what was registered.
			Unit
		}

		// Indices 6, 12, 15 and 25 take a SuccessModel. The star projection means only the class
		// is checked, because generic arguments are erased, so a SuccessModel with any payload
		// type passes.
		6 -> {
			p1 as SuccessModel<*>
			Unit
		}

		// This HttpError branch is paired with index 6. It differs from that branch only in the
		// type it accepts.
		7 -> {
			p1 as HttpError
			Unit
		}
		// This is an Exception-only branch; a null argument here throws as in every cast-only
		// branch.
		8 -> {
			p1 as Exception
			Unit
		}
		// This SuccessModel branch is the same as index 6. Its payload is never read.
		12 -> {
			p1 as SuccessModel<*>
			Unit
		}

		13 -> {
			p1 as HttpError
			Unit
		}
		14 -> {
			p1 as Exception
			Unit
		}
		15 -> {
			p1 as SuccessModel<*>
			Unit
		}

		16 -> {
			p1 as HttpError
			Unit
		}
		17 -> {
			p1 as Exception
			Unit
		}
		// Indices 9 and 10 both cast the argument to Song and return the Boolean from isPlayable.
		// The result is boxed as Any?, so callers must cast it back.
		9 -> (p1 as Song).isPlayable()
		10 -> (p1 as Song).isPlayable()
		// The result pairs the view's id with its enabled flag. A view that was never given an id
		// reports View.NO_ID, which is -1, so a result of (-1, true) is possible and is not an
		// error.
		11 -> {
			val view = p1 as View
			Pair(view.id, view.isEnabled)
		}

		// Each call advances the statement by one row and returns true while a row is available
		// and false once the results are exhausted. Repeated invocations therefore walk the result
		// set one row at a time.
		18 -> (p1 as SQLiteStatement).step()
		19 -> {
			val statement = p1 as SQLiteStatement

			// The branch steps through every remaining row and collects column 0 into a set. Rows
			// holding 3, 3 and 5 yield {3, 5}: duplicates collapse and first-seen order is kept. A
			// statement with no rows gives an empty set.
			buildSet {
				while (statement.step()) {
					// getLong(0) reads the first column. toInt keeps only the low 32 bits, so a
					// stored 4294967297 becomes 1, and two different longs can merge into one
					// entry.
					add(statement.getLong(0).toInt())
				}
			}
		}

		20 -> {
			p1 as Exception
			Unit
		}
		21 -> {
			p1 as HttpError
			Unit
		}
		// Returns true only for a null argument. Any object, including Unit or false, gives false.
		22 -> ((p1 == null))
		23 -> {
			// Index 23 configures a NavOptionsBuilder passed in by the navigation call. It returns
			// whatever anim returns, which is the result of configuring the options.
			val navOptions = p1 as NavOptionsBuilder

			// With launchSingleTop false, navigating to the destination already on top pushes a
			// new copy instead of reusing it.
			navOptions.launchSingleTop = false
			// A fresh instance with index 24 serves as the animation block. The builder calls it
			// with its AnimBuilder as the receiver, which arrives here as p1.
			navOptions.anim(CallbackDispatcher(24) as AnimBuilder.() -> Unit)
		}

		24 -> {
			val anim = p1 as AnimBuilder
			// The four fields set the enter and exit animations for forward navigation and the
			// popEnter and popExit animations for going back. Each takes an animation resource id.
			anim.enter = R.anim.retro_fragment_open_enter
			anim.exit = R.anim.retro_fragment_open_exit
			anim.popEnter = R.anim.retro_fragment_close_enter
			anim.popExit = R.anim.retro_fragment_close_exit
			Unit
		}

		25 -> {
			p1 as SuccessModel<*>
			Unit
		}

		26 -> {
			p1 as HttpError
			Unit
		}
		27 -> {
			p1 as Exception
			Unit
		}

		// Index 28 ignores its argument, so it returns Unit even for null. Any index not matched
		// above, including negative ones and those over 28, falls to the final branch. That branch
		// throws unless the argument is a CoroutineContext.Element, and returns it only if it is a
		// CoroutineDispatcher, otherwise null.
		28 -> Unit
		else -> (p1 as CoroutineContext.Element) as? CoroutineDispatcher
	}
}
