// Cases of the R8-merged MultiActionClickListener that no class of this app constructs (library lambda bodies; their real home is the library). Kept aside, out of the build.
import com.exponea.sdk.view.InAppMessageRichstyleSlideIn;
import zendesk.ui.android.conversation.conversationextension.conversationextensionheader.ConversationExtensionHeaderView;

            case 1:
                ConversationExtensionHeaderView view1 = (ConversationExtensionHeaderView) target;
                view1.r.a.invoke(
                        zendesk.ui.android.conversation.conversationextension.conversationextensionheader.b_2.a_2.BACK);
                return;
            case 6:
                InAppMessageRichstyleSlideIn.a((InAppMessageRichstyleSlideIn) target, view);
                return;
