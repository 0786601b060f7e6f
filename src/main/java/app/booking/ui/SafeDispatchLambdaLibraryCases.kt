// Cases of the R8-merged SafeDispatchLambda that no class of this app constructs (library lambda bodies; their real home is the library). Kept aside, out of the build.
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking
import bookingsync.BookingSyncJob
import bookingsync.BookingSyncer
import choices.Choice
import com.iterable.iterableapi.P_2
import com.stripe.android.link.ui.wallet.WalletScreenKt
import com.stripe.android.model.ConsumerPaymentDetails
import driveup.DriveUpScreen
import app.driveup.DriveUpSearchResult
import driveupsearch.DriveUpSearchViewModel
import loaders.LoadJob
import messaging.InAppMessages
import providers.DataProvider
import results.ResultList
import saved.SavedPlaces
import saved.SavedPlacesRepository
import sqlite.Statements
import tasks.TaskScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
            /**
             * Case 1 returns what ResultList.build gives for the target list and the payload
             * ResultList, unlike the cases below, which end in Unit.
             */
            1 -> {
                ResultList.build(
                    target as List<*>,
                    payload as ResultList,
                )
            }

            /**
             * Case 2 starts a LoadJob for the DataProvider in the TaskScope and returns at once.
             * The launched Job is dropped, so the caller cannot wait on it or cancel it.
             */
            2 -> {
                (target as TaskScope).launch(block = LoadJob(payload as DataProvider, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
                Unit
            }

            3 -> {
                val viewModel = (target as DriveUpScreen).requireViewModel()
                val result = payload as DriveUpSearchResult
                // The chosen location id is offered to selectedResultId before the ShowResult
                // navigation is posted, so that event goes out after the selection is recorded.
                viewModel.selectedResultId.offer(result.locationId)
                viewModel.navigation.value = SingleEvent(DriveUpSearchViewModel.Navigation.ShowResult(result))
                Unit
            }

            4 -> {
                val connection = (target as androidx.room.BaseRoomConnectionManager.DriverWrapper).a(payload as String)
                Statements.exec(connection, "PRAGMA query_only = 1")
                connection
            }

            5 -> {
                // runBlocking holds the calling thread until BookingSyncJob finishes syncing the
                // booking. The job's result is discarded, and the case yields Unit.
                runBlocking(block = 
                    BookingSyncJob(
                        target as BookingSyncer,
                        payload as Booking,
                        null,
                    )
                 as suspend kotlinx.coroutines.CoroutineScope.() -> Any?)
                Unit
            }

            6 -> {
                WalletScreenKt.a(
                    target as (Any?) -> Any?,
                    payload as ConsumerPaymentDetails.PaymentDetails,
                )
            }

            /**
             * Case 7 hands the Choice payload to the target callback, which works only by side
             * effect.
             */
            7 -> {
                (target as (Choice) -> Unit).invoke(payload as Choice)
                Unit
            }

            8 -> {
                val handler = payload as InAppMessages.Listener.UpdateHandler
                (target as P_2).apply {
                    // The update handler is removed from c before e.a() runs, so it is already
                    // gone when e.a() is called.
                    c.remove(handler)

                    e.a()
                }
                Unit
            }

            else -> {
                (target as TaskScope).launch(block = SavedPlaces.RefreshJob(
                        payload as SavedPlacesRepository,
                        null,
                    ) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
                // As in case 2, the refresh job's Job is not kept, so nothing awaits the
                // saved-places refresh.
                Unit
            }
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.AuthResult
import livedata.SingleEvent
import app.login.LoginViewModel
            else -> {
                (target as LoginViewModel).navigation.value = SingleEvent(
                    LoginViewModel.Navigation.Completed(
                        (payload as AuthResult).isNewUser == true
                    )
                )
                // Completed carries true only for an explicit isNewUser of true; a null flag
                // counts as false.
                Unit
            }
