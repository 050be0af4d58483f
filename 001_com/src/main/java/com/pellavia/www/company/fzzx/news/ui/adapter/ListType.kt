package com.pellavia.www.company.fzzx.news.ui.adapter

// a column, the 24 hours (items show their time) or collections (a long press takes one out)
enum class ListType { NORMAL, HOUR_24, COLLECT }
