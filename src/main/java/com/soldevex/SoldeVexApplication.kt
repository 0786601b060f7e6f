package com.soldevex

import app.di2.InjectingApplication

/**
 * Application class; its injection comes from InjectingApplication and its setup from MainApplication.
 */
class SoldeVexApplication : InjectingApplication()
