package com.soldevex.feature.searchparking.viewmodel

import banner.LandingBannerMessage

import com.google.gson.reflect.TypeToken

// Gson type token for deserializing a list of landing banner messages.
class LandingBannerMessageListType : TypeToken<List<LandingBannerMessage>>()
