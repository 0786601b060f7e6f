// Cases of the R8-merged NavigationCallbackHandler that no class of this app constructs (library lambda bodies; their real home is the library). Kept aside, out of the build.
import app.booking.flow.BookingCacheLoader
import app.callbacks.ThunkInvoker
import app.cardscan.PhoneNumberValidator
import app.errors.ErrorRenderer
import app.events.CommandEvent
import app.input.ClickEvent
import app.math.MathRounding
import app.shared.ErrorTitleUpdater
import app.ui.layout.setFabTint
import bookings.model.BookingsMadePage
import com.soldevex.feature.usermanagement.ui.fragment.ForgotPasswordFragment
import expiry.ExpiringData
import parking.search.model.ParkingSearchResult
import ui.animation.AnimationDriver
import ui.animation.FrameCallbackListener
import ui.animation.ListenerWrapper
import zendesk.ui.android.conversation.articleviewer.articlecontent.ArticleContentView

            0 -> {
                val animatorSet = p1 as List<*>
                with(target as DriverBookingDetailsFragment) {
                    val holidayExtras = binding.holidayExtras
                    // The holiday extras button is enabled only while the checkout is not
                    // processing.
                    val daysEnabled = !viewModel.checkoutState.isProcessing()
                    holidayExtras.actionButton.isEnabled = daysEnabled
                }

                return Unit
            }

            1 -> {
                val value = p1 as Long
                val driver = target as AnimationDriver
                // lastTime moves to this frame's time, so the next call measures from here.
                val time = value - driver.lastTime
                driver.lastTime = value
                // The elapsed time is expressed in frames and rounded. For example, 33 elapsed
                // with frameDuration 16.5 gives 2.
                val inFrameDuration = MathRounding.round(time.toDouble() / driver.frameDuration)

                var widthList = driver.listeners

                if (widthList.isNotEmpty()) {
                    val widthArray = widthList.items
                    val widthListSize = widthList.size

                    // Advance every running animation and mark it as finished.
                    for (position in 0 until widthListSize) {
                        val animation =
                            widthArray[position] as AnimationDriver.Animation
                        AnimationDriver.advance(animation, inFrameDuration)
                        animation.finished = true
                    }

                    driver.frameListener?.onFrame()

                    // Compact the list, dropping the finished animations; the listener may have changed it.
                    val remainingSize = widthList.size
                    val remainingArray = widthList.items
                    var dst = 0
                    // Each kept item is shifted back by the number of finished items seen before
                    // it. For example, [A finished, B, C finished] becomes [B, C, C] with dst 2.
                    for (src in 0 until remainingSize) {
                        remainingArray[src - dst] = remainingArray[src]
                        if ((remainingArray[src] as AnimationDriver.Animation).finished) {
                            dst++
                        }
                    }

                    // The tail slots are nulled and the size shrinks by dst, so the example above
                    // ends as [B] with size 1.
                    remainingArray.fill(null, remainingSize - dst, remainingSize)

                    widthList.size -= dst
                }

                // Advance the pending animation toward the current target.
                val animation = driver.pendingAnimation
                if (animation != null) {
                    // The pending animation is retargeted to targetValue each frame. It is dropped
                    // only when its progress is exactly 1f.
                    animation.target = driver.targetValue
                    AnimationDriver.advance(animation, inFrameDuration)
                    driver.applyProgress(animation.progress)
                    if (animation.progress == 1f) {
                        driver.pendingAnimation = null
                    }

                    // A frame is scheduled whenever an animation was pending at the start of this
                    // call, including the frame on which it completed.
                    driver.scheduleFrame()
                }

                return Unit
            }

            2 -> {
                val event = p1 as CommandEvent
                // The event is not read; the listener is wrapped with 0.
                return ListenerWrapper(0, target as FrameCallbackListener)
            }

            4 -> {
                val parkingSearchResultCachedExpiringData = p1 as ExpiringData<BookingsMadePage?>?
                val value = (target as BookingCacheLoader).liveData
                // The LiveData notifies its observers whenever it is set, so it is set only when
                // the data differs. A null ExpiringData counts as null data.
                if (value.value != parkingSearchResultCachedExpiringData?.data) {
                    value.setValue(parkingSearchResultCachedExpiringData?.data)
                }
                return Unit
            }

            5 -> {
                val shouldBeginSearch = p1 as ParkingSearchResult
                val activity = target as ListingDetailsActivity
                val listing = shouldBeginSearch
                val state = activity.listingViewModel.listingState.value
                // The search result is bound together with the listing state's value at this
                // moment.
                activity.bindListing(listing, state)
                return Unit
            }

            7 -> {
                val launchBooking = p1 as ClickEvent
                (target as () -> Unit).invoke()
                return Unit
            }

            else -> {
                val launcher = p1 as ErrorRenderer
                val articleView = target as ArticleContentView
                val title = articleView.context.getString(2132085728)
                // The renderer is copied through its builder, then given a title state and a
                // button action, both bound to the article view.
                val builder = launcher.toBuilder()
                builder.state(ErrorTitleUpdater(19, articleView, title))
                builder.onButtonClicked = ThunkInvoker(29, articleView)
                return ErrorRenderer(builder)
            }
