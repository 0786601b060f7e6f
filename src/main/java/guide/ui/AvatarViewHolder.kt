/*
 * View holder that looks up the avatar image view once, at construction, from the inflated item
 * view.
 */
package guide.ui

import com.soldevex.jp.R

import android.view.View
import zendesk.ui.android.conversation.avatar.AvatarImageView

internal class AvatarViewHolder(view: View) : BorderStyle(view) {

  val avatarView: AvatarImageView = view.findViewById(R.id.zuia_avatar)

  companion object {

    const val INITIAL_OFFSET = 0
  }
}
