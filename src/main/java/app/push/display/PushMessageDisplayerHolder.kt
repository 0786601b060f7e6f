package app.push.display

/** Keeps the one displayer that messaging pushes reuse. */
internal object PushMessageDisplayerHolder {
   var instance: PushMessageDisplayer? = null
}
