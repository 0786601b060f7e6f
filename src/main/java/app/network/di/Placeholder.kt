/*
 * An empty marker type whose only shown use is as RetrofitProvider's first constructor parameter.
 */
package app.network.di

class Placeholder
