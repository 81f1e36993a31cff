/*
 * A template for the API client: createService builds an OkHttp client and a Retrofit builder,
 * lets the subclass adjust each, then creates ApiService.
 */
package com.priridex.jetpackarch.network

import api.ApiService
import network.BackendSettings
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * Builds the Retrofit service: subclasses configure the OkHttp client and the Retrofit builder.
 */
abstract class BaseNetworkApi {

    abstract fun configureHttpClient(builder: OkHttpClient.Builder): OkHttpClient.Builder

    abstract fun configureRetrofit(retrofitBuilder: Retrofit.Builder): Retrofit.Builder

    fun createService(): Any {
        val client = configureHttpClient(OkHttpClient.Builder()).build()
        // The base URL is read at each call; Retrofit rejects a base URL whose path does not end
        // in a slash.
        val builder = Retrofit.Builder().baseUrl(BackendSettings.apiBaseUrl).client(client)
        return configureRetrofit(builder).build().create(ApiService::class.java)
    }
}
