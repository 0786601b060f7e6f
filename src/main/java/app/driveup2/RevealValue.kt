package app.driveup2

/**
 * Where a reveal card rests: closed (Default), or swiped fully open towards the end or the start.
 */
enum class RevealValue {
    Default,
    FullyRevealedEnd,
    FullyRevealedStart,
}
