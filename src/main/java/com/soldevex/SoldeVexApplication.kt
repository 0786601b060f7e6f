package com.soldevex

import application.BaseJustParkApplication

/**
 * Application class; all of its setup is inherited from BaseJustParkApplication.
 */
class SoldeVexApplication : BaseJustParkApplication()
