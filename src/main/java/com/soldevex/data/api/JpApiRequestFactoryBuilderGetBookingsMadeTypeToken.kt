package com.soldevex.data.api

import com.google.gson.reflect.TypeToken

import bookings.model.BookingsMadeMetaData
import bookings.model.LightBooking
import envelope.MetaEnvelope

/**
 * Captures LightBooking list and BookingsMadeMetaData meta types for Gson parsing.
 */
class JpApiRequestFactoryBuilderGetBookingsMadeTypeToken :
    TypeToken<MetaEnvelope<List<LightBooking>, BookingsMadeMetaData>>()
