package com.raltetia.core.model.placement

/** What choosing a response option does: open its URL, or only record the answer. */
enum class Action { Url, CaptureOnly }
