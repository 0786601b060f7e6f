/*
 * Holds the injecting application and its environment configuration together.
 */
package advertising

import app.ui4.EnvConfig
import app.di2.InjectingApplication

class ConfigHolder(val context: InjectingApplication, val envConfig: EnvConfig)
