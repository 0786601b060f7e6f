package com.soldevex.data.api

import com.google.gson.reflect.TypeToken

import bookings.model.BookingsError
import bookings.model.LightBooking
import envelope.MetaEnvelope

/**
 * Captures LightBooking list and BookingsError meta types for Gson parsing.
 */
class JpApiRequestFactoryBuilderGetBookingsMadeTypeToken :
    TypeToken<MetaEnvelope<List<LightBooking>, BookingsError>>()
