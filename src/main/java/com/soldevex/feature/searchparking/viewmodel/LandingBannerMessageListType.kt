package com.soldevex.feature.searchparking.viewmodel

import checkout2.LandingBannerMessage

import com.google.gson.reflect.TypeToken

// Gson type token for deserializing a list of landing banner messages.
class LandingBannerMessageListType : TypeToken<List<LandingBannerMessage>>()
