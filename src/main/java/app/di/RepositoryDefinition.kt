/*
 * Builds data-layer objects for Koin: RepositoryDefinition is called with a Koin Scope and
 * ParametersHolder and returns one concrete object, picked by the index fixed at construction.
 * Index 6 returns the connectivity helper; the others return repositories. Each constructor
 * dependency comes from the same scope through get(), so every WebApi, DatabaseDao,
 * SharedPreferences or other type it asks for must already be registered when the definition runs.
 * Because the result is typed Any, the index handed to the constructor must match the type the
 * definition is registered under.
 */
package app.di

import ir.norvizo.data.common.utils.ConnectivityImpl
import ir.norvizo.data.database.DatabaseDao
import ir.norvizo.data.networking.WebApi
import ir.norvizo.data.repository.AddCommentRepositoryImple
import ir.norvizo.data.repository.AddNavaReportRepositoryImple
import ir.norvizo.data.repository.EditNavaRepositoryImple
import ir.norvizo.data.repository.EulogistItemRepositoryImple
import ir.norvizo.data.repository.FollowRepoImple
import ir.norvizo.data.repository.GetFiltersRepoImple
import ir.norvizo.data.repository.GetNavaCommentsRepoImple
import ir.norvizo.data.repository.GetPersonEulogistRepoImple
import ir.norvizo.data.repository.GetProvinceRepositoryImple
import ir.norvizo.data.repository.GetReportTypesRepositoryImple
import ir.norvizo.data.repository.GetUserFavoriteItemRepoImple
import ir.norvizo.data.repository.GetUserInfoRepoImple
import ir.norvizo.data.repository.HomeRepositoryImple
import ir.norvizo.data.repository.LoadBalancerRepositoryImple
import ir.norvizo.data.repository.NavaStudioRepositoryImple
import ir.norvizo.data.repository.PlayListItemRepositoryImple
import ir.norvizo.data.repository.RandomSoundRepositoryImple
import ir.norvizo.data.repository.RowGridNavaRepositoryImple
import ir.norvizo.data.repository.RowStoryRepositoryImple
import ir.norvizo.data.repository.SearchRepositoryImple
import ir.norvizo.data.repository.SessionListRepositoryImple
import ir.norvizo.data.repository.SubjectItemRepositoryImple
import ir.norvizo.data.repository.SuggestionRepositoryImple
import ir.norvizo.data.repository.UpdateApplicationRepositoryImple
import ir.norvizo.data.repository.UpdateUserRepoImple
import ir.norvizo.data.repository.VideoStoryChildesRepositoryImple
import ir.norvizo.data.repository.VideoStoryRowChildesRepositoryImple
import ir.norvizo.data.repository.YearItemRepositoryImple
import ir.norvizo.data.repository.noteBook.DeleteChildItemPlayListUserRepositoryImple
import ir.norvizo.data.sharedPreferences.SharedPreferences
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Koin factory definition that creates the repository selected by index.
class RepositoryDefinition(val index: Int):Function2<Scope,ParametersHolder,Any>{
    /**
     * The parameter holder is never read, so the result depends only on index. Since the return
     * type is Any, the binding that wraps this definition decides the type callers see. An index
     * paired with the wrong binding yields an object of another class, and that fails only when it
     * is cast.
     */
    override fun invoke(definition: Scope, parameter: ParametersHolder): Any {
        // Indexes 0 to 28 each map to one class; any other value, such as 29 or -1, falls through
        // to the else branch.
        when(index){
            0-> {
                // The explicit types on these locals tell the reified get() which binding to
                // resolve. The constructor takes them in the order dao, api, preferences, so they
                // are passed in a different order than they are fetched.
                val api: WebApi = definition.get()
                val preferences: SharedPreferences = definition.get()
                val dao: DatabaseDao = definition.get()
                return SubjectItemRepositoryImple(dao, api, preferences)
            }
            1-> {
                // Bare get() calls take their types from the constructor parameters, so each
                // argument resolves whatever binding Koin holds for that parameter's type.
                return EditNavaRepositoryImple(definition.get(), definition.get())
            }
            2-> {
                return GetUserFavoriteItemRepoImple(definition.get(), definition.get())
            }
            3-> {
                return RowStoryRepositoryImple(definition.get())
            }
            4-> {
                return UpdateApplicationRepositoryImple(definition.get())
            }
            5-> {
                return VideoStoryChildesRepositoryImple(definition.get())
            }
            6-> {
                // Unlike the other branches, this reads the Android Context that Koin was started
                // with through androidContext, and Koin throws if none was given.
                return ConnectivityImpl(definition.androidContext())
            }
            7-> {
                return SessionListRepositoryImple(definition.get())
            }
            8-> {
                return VideoStoryRowChildesRepositoryImple(definition.get())
            }
            9-> {
                return NavaStudioRepositoryImple(definition.get())
            }
            10-> {
                return PlayListItemRepositoryImple(definition.get(),definition.get())
            }
            11-> {
                return DeleteChildItemPlayListUserRepositoryImple(definition.get(), definition.get())
            }
            12-> {
                val api: WebApi = definition.get()
                val preferences: SharedPreferences = definition.get()
                val dao: DatabaseDao = definition.get()
                return EulogistItemRepositoryImple(dao, api, preferences)
            }
            13-> {
                return RowGridNavaRepositoryImple(definition.get())
            }
            14-> {
                return LoadBalancerRepositoryImple(definition.get())
            }
            15-> {
                return SuggestionRepositoryImple(definition.get())
            }
            16-> {
                return GetFiltersRepoImple(definition.get(),definition.get())
            }
            17-> {
                return YearItemRepositoryImple(definition.get(),definition.get())
            }

            18-> {
                return AddNavaReportRepositoryImple(definition.get())
            }  19-> {
                return GetPersonEulogistRepoImple(definition.get())
            }  20-> {
                return FollowRepoImple(definition.get())
            }  21-> {
                return AddCommentRepositoryImple(definition.get())
            }  22-> {
                return RandomSoundRepositoryImple(definition.get())
            }  23-> {
                return GetNavaCommentsRepoImple(definition.get())
            }  24-> {
                return SearchRepositoryImple(definition.get(), definition.get(), definition.get())
            }  25-> {
                return UpdateUserRepoImple(definition.get())
            }  26-> {
                return GetUserInfoRepoImple(definition.get(), definition.get())
            }  27-> {
                return GetProvinceRepositoryImple(definition.get())
            } 28-> {
                val api: WebApi = definition.get()
                // These are the same three dependencies as branches 0 and 12, fetched here in
                // another order but still passed as dao, api, preferences.
                val dao: DatabaseDao = definition.get()
                val preferences: SharedPreferences = definition.get()
                return HomeRepositoryImple(dao, api, preferences)
            }else->{
                // This is the catch-all: every index outside 0..28 builds this repository, so a
                // mistyped index raises no error here.
                return GetReportTypesRepositoryImple(definition.get())
            }
        }

    }
}
