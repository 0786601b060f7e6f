// Cases of the R8-merged OptionClickListener that no class of this app constructs (library lambda bodies; their real home is the library). Kept aside, out of the build.
import zendesk.ui.android.common.buttonbanner.ButtonBannerView;
import zendesk.ui.android.conversation.articleviewer.articleattachmentcarousel.ArticleAttachmentCarouselCellView;
import zendesk.ui.android.conversation.articleviewer.articleattachmentcarousel.ArticleAttachmentCarouselLayoutManager;
import zendesk.ui.android.conversation.conversationextension.conversationextensionheader.ConversationExtensionHeaderView;

            case 2:
                ConversationExtensionHeaderView view = (ConversationExtensionHeaderView) target;
                // Same header callback as the back button, but passing CLOSE.
                view.r.a.invoke(
                        zendesk.ui.android.conversation.conversationextension.conversationextensionheader.b_2.a_2.CLOSE);
                return;
            case 8:
                ButtonBannerView bannerView = (ButtonBannerView) target;
                // The banner's callback runs before d().
                bannerView.a.a.invoke();
                bannerView.d();
                return;
            default:
                // Smooth-scroll the carousel to the item after the current one
                ArticleAttachmentCarouselCellView cellView = (ArticleAttachmentCarouselCellView) target;
                ArticleAttachmentCarouselLayoutManager<?> layoutManager = cellView.v;
                int currentIndex = layoutManager.Q0();
                int anchorIndex = layoutManager.R0();
                // When both indices match, the next item is the target. For example, 3 and 3 give
                // 4.
                if (anchorIndex == currentIndex) {
                    anchorIndex = currentIndex + 1;
                }
                androidx.recyclerview.widget.RecyclerView.SmoothScroller scroller = cellView.w;
                scroller.a = anchorIndex;
                // Scrolls only when the target index is below the item count. With 4 items, target
                // 4 is skipped, so clicking on the last item does nothing.
                if (scroller.a < cellView.t.getItemCount()) {
                    layoutManager.C0(scroller);
                    return;
                }
                return;
