/*
 * Keeps the AvatarImageState the Builder holds when the holder is made, so reassigning the
 * builder's state later does not change it.
 */
package app.avatar

class AvatarImageStateHolder(builder: Builder = Builder()) {

    val state: AvatarImageState = builder.state

    class Builder {
        var state: AvatarImageState = AvatarImageState()
    }

}
