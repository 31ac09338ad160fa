package com.tech.bazaar.baload.data.local.database

import androidx.room.RoomDatabase
import dao.AccountDao
import dao.SessionDao

/**
 * Room supplies the DAO implementations behind these abstract accessors.
 */
abstract class AgentLoadDatabase : RoomDatabase() {



    abstract fun agentDao(): AccountDao

    abstract fun sessionDao(): SessionDao

}
