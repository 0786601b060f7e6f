package zendesk.analyticskit.di

/**
 * The dependency module of the analytics kit's Retrofit: its providers (RetrofitProvider) take it
 * as their first argument, as generated providers take their module.
 */
class RetrofitModule
