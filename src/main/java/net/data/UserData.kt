package net.data

/** The user requests under the name some presenters import; the same object as NetApi.User. */
val UserData get() = net.UserRequests
