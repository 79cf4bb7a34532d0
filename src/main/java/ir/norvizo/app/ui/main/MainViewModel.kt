/*
 * Backs the main screen: building it starts a setting-version check, a release-notes fetch chosen
 * by a stored version number, and a log upload, and it keeps three of its LiveData fields observed
 * forever. getNav walks the list of ids held in navaIds one position at a time. It skips ids
 * already in a saved list or already downloaded, fetches the rest, and moves on only when a step
 * is skipped or its fetch returns Success. The other methods each run one request or database
 * clean-up in a coroutine and publish results through untyped MutableLiveData fields, mostly
 * wrapped in the base package's Success or Error.
 */
package ir.norvizo.app.ui.main

import android.app.Application
import androidx.lifecycle.MutableLiveData
import ir.norvizo.app.base.BaseViewModel
import ir.norvizo.data.networking.requestModel.GarteRenRequestModel
import ir.norvizo.domain.base.Success
import ir.norvizo.domain.interaction.AddFirebaseUserIdUseCase
import ir.norvizo.domain.interaction.SendLogsUseCase
import ir.norvizo.domain.interaction.UpdateApplicationInfoUseCase
import ir.norvizo.domain.interaction.like.LikeUseCase
import ir.norvizo.domain.interaction.garteRen.GarteRenUseCaseImple
import ir.norvizo.domain.interaction.updateApplication.UpdateApplicationUseCase
import ir.norvizo.domain.interaction.updateApplication.UpdateApplicationUseCaseImple
import ir.norvizo.domain.interaction.versionSetting.VersionSettingUseCase
import ir.norvizo.domain.interaction.versionSetting.VersionSettingUseCaseImple
import ir.norvizo.data.database.model.LogEntity
import ir.norvizo.data.sharedPreferences.SharedPreferences
import androidx.media3.exoplayer.offline.Download
import app.main.MainViewModelCallback
import app.main.MainNoInternetCallback
import ir.norvizo.domain.model.NavaItem
import kotlinx.coroutines.delay
import org.koin.core.component.inject

class MainViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Koin's inject() resolves each use case lazily, on first access, so a missing binding fails
     * only when that use case is first reached.
     */
    private val versionSettingUseCase: VersionSettingUseCase by inject()
    private val updateApplicationUseCase: UpdateApplicationUseCase by inject()
    private val sendLogsUseCase: SendLogsUseCase by inject()
    private val addFirebaseUserIdUseCase: AddFirebaseUserIdUseCase by inject()
    private val updateApplicationInfoUseCase: UpdateApplicationInfoUseCase by inject()
    val navLiveData: MutableLiveData<Any> = MutableLiveData()
    val updateLiveData: MutableLiveData<Any> = MutableLiveData()
    val errorLiveData: MutableLiveData<Any> = MutableLiveData()
    val garteRenLiveData: MutableLiveData<Any> = MutableLiveData()
    val navListLiveData: MutableLiveData<Any> = MutableLiveData()
    private val likeUseCase: LikeUseCase by inject()
    /**
     * The id list shared by the whole getNav chain; it is set only while empty, so ids passed on
     * later calls are ignored once it holds a list.
     */
    var navaIds: List<String> = listOf()
    val appInfoLiveData: MutableLiveData<Any> = MutableLiveData()
    /** The release notes of the installed version (an UpdateApplicationInfo), shown once after an update. */
    val downloadsData: MutableLiveData<Any> = MutableLiveData()

    /**
     * Handles navaIds[pos] and then calls itself with pos + 1, so one call can walk the rest of
     * the list; pos must be below navaIds.size or the index throws. For example, with ids [a, b,
     * c] and pos 0, if a is in a saved list it goes straight to pos 1, and at pos 2 nextPos is 3,
     * which is not below 3, so the chain ends.
     */
    fun getNav(pos: Int, ids: List<String>) {
        if (navaIds.isEmpty()) {
            navaIds = ids
        }
        val nextPos = pos + 1
        if (navaIds.isNotEmpty()) {
            val dbNavListID = mutableListOf<String>()
            launchCoroutine {
                // Gathers the ids of every NavaItem in every saved list; items of other types are
                // dropped by filterIsInstance.
                val listResult = databaseDao.loadAllLists()
                val listItems: MutableList<NavaItem> = mutableListOf()
                listResult.forEach {
                    listItems.addAll(it.items.filterIsInstance<NavaItem>())
                }
                dbNavListID.addAll(listItems.map {
                    it.id
                })

                // An id already in a saved list needs no fetch, so the chain moves on without
                // touching the network.
                if (dbNavListID.isNullOrEmpty().not() && dbNavListID.contains(
                        navaIds[pos]
                    )
                ) {
                    if (nextPos < navaIds.size) {
                        getNav(nextPos, navaIds)
                    }
                    return@launchCoroutine
                }
                launchCoroutine {
                    // Looks the id up in the local details table; null means it was never fetched.
                    val nav = databaseDao.loadGarteRen(navaIds[pos])
                    if (nav == null) {
                        // Uses the useCase wrapper with empty callbacks and showDefaultErrors off,
                        // so a failure shows nothing and simply ends the chain, because getNav
                        // recurses only on Success.
                        useCase(
                            useCase = {
                                val nduc = garteRenUseCase as GarteRenUseCaseImple
                                val res = nduc.getGarteRen(
                                    GarteRenRequestModel(
                                        true,
                                        navaIds[pos]
                                    )
                                )
                                if (res is Success && nextPos < navaIds.size) {
                                    getNav(nextPos, navaIds)
                                }
                                res
                            },
                            errorCallback = {
                            },
                            successCallback = {
                            },
                            notNetworkCallback = {},
                            progressCallback = {},
                            showDefaultErrors = false
                        )
                        return@launchCoroutine
                    }
                    // Items already marked downloaded are skipped like listed ones.
                    if (nav.isDownloaded) {
                        if (nextPos < navaIds.size) {
                            getNav(nextPos, navaIds)
                        }
                        return@launchCoroutine
                    }
                    // The cast throws ClassCastException if garteRenUseCase is any other
                    // implementation; the fetch happens outside the useCase wrapper, so no
                    // progress or error callbacks run.
                    val nduc = garteRenUseCase as GarteRenUseCaseImple
                    val res = nduc.getGarteRen(GarteRenRequestModel(true, navaIds[pos]))
                    if (res is Success && nextPos < navaIds.size) {
                        getNav(nextPos, navaIds)
                    }
                }
            }
        }
    }

    fun like(id: String) {
        // Both outcomes are posted to errorLiveData: an Error with the throwable and status code,
        // or a Success with the result, so observers of that field must tell the two apart.
        useCase(useCase = {
            likeUseCase.like(id)
        }, errorCallback = {
            errorLiveData.postValue(ir.norvizo.app.base.Error<Any>(it.throwable, it.statusCode))
        }, successCallback = {
            errorLiveData.postValue(ir.norvizo.app.base.Success<Any>(it))
        }, notNetworkCallback = {}, progressCallback = {}
        )
    }

    fun addFirebaseTokenToUser(token: String) {
        // The result of sending the token is ignored.
        launchCoroutine {
            addFirebaseUserIdUseCase.getUpdateInfo(token)
        }
    }

    fun checkApplicationLastVersion() {
        // Calls the repository through the concrete UpdateApplicationUseCaseImple, which the cast
        // requires. The outcomes go to callbacks tagged 0, 1 and 2, and a no-internet case gets
        // its own callback.
        executeUseCase(
            fn = { (updateApplicationUseCase as UpdateApplicationUseCaseImple).updateApplicationRepository.updateApplication() },
            onSuccess = MainViewModelCallback(this, 0),
            onFailure = MainViewModelCallback(this, 1),
            onNoInternet = MainNoInternetCallback(this, 0),
            onError = MainViewModelCallback(this, 2)
        )
    }

    fun clearDatabaseCache() {
        launchCoroutine {
            // Lists are deleted before details, both in the same coroutine.
            databaseDao.deleteAllNavlist()
            databaseDao.deleteAllNavaDetails()
        }
    }

    fun removeDataBaseItems() {
        launchCoroutine {
            // Waits two seconds before deleting, and deletes only the details, leaving saved lists
            // in place.
            delay(2000)
            databaseDao.deleteAllNavaDetails()
        }
    }

    fun getGarteRen(id: String, successCallback: (Any) -> Unit) {
        launchCoroutine {
            val nduc = garteRenUseCase as GarteRenUseCaseImple
            // Only id is set, so the other request fields keep their defaults; on a non-Success
            // result neither the LiveData nor the callback is touched.
            val res = nduc.getGarteRen(GarteRenRequestModel(id = id))
            if (res is Success) {
                garteRenLiveData.postValue(ir.norvizo.app.base.Success<Any>(res.data))
                // The callback runs only when the data is not null, though the LiveData is posted
                // either way.
                res.data?.let { successCallback(it) }
            }
        }
    }

    init {
        // observeForever must be called on the main thread, so this ViewModel has to be built
        // there; these empty observers are never removed.
        navLiveData.observeForever {

        }

        updateLiveData.observeForever {

        }

        navListLiveData.observeForever {

        }
        useCase(
            useCase = {
                (versionSettingUseCase as VersionSettingUseCaseImple).settingVersionRepository.getLastSettingVersion()
            },
            errorCallback = {

            },
            successCallback = {
                // The setting version goes on to ViewStateObserver, which clears stale caches and checks for a newer release
                ViewStateObserver(this).onChanged(ir.norvizo.app.base.Success<Any>(it.value))

            },
            notNetworkCallback = {

            },
            progressCallback = {

            }
        )

        // A stored value of 0 (also the default when the key is missing) goes to the else branch,
        // which records the built-in constant and shows nothing. A stored value above 0 but below
        // the constant triggers the release-notes fetch, for example 1401044000 does, while a
        // value equal to the constant does not.
        if (preferences.prefs.getInt("lastUpdateVersion", 0) > 0) {
            if (1401044021 > preferences.prefs.getInt("lastUpdateVersion", 0)) {
                executeUseCase(
                    fn = { updateApplicationInfoUseCase.getUpdateInfo() },
                    onSuccess = { downloadsData.value = ir.norvizo.app.base.Success<Any>(it.value) },
                    onFailure = { downloadsData.value = ir.norvizo.app.base.Error<Any>(it.throwable, null) }
                )
            }
        } else {
            SharedPreferences.setInt(preferences, "lastUpdateVersion", 1401044021)
        }
        // Log upload is fire-and-forget: every callback is empty.
        useCase(
            useCase = {
                sendLogsUseCase.sendLogs()
            },
            errorCallback = {

            },
            successCallback = {

            },
            notNetworkCallback = {

            },
            progressCallback = {

            }
        )
    }

    fun getNavaInfo() {
        launchCoroutine {
            // Assigns through value rather than postValue, which LiveData allows only on the main
            // thread, and stores the raw result unwrapped.
            appInfoLiveData.value = databaseDao.getAppInfo()
        }
    }

    /** The update check's result (an ApplicationUpdate), shown by MainActivity as the update dialog. */
    val navaInfoData: MutableLiveData<Any> get() = updateLiveData


    /** Prefetches the details of the downloaded items, from position pos of the download list. */
    fun checkDownloads(pos: Int, downloads: Map<String, Download>) {
        // Strips the _download_manually suffix from each key, so a key with it and one without
        // give the same id. Ids follow the map's key order, and the list is used only if navaIds
        // is still empty.
        getNav(pos, downloads.keys.map { it.removeSuffix("_download_manually") })
    }

    fun sendLog(logEntity: LogEntity) = addLog(logEntity)
}
