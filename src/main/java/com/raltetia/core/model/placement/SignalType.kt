package com.raltetia.core.model.placement

/** The signal a response option sends when chosen; a gated one waits for the partner's answer. */
enum class SignalType { SignalResponse, SignalGatedResponse }
