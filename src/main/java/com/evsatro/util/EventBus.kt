package com.evsatro.util

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.PublishSubject

/** The app's event bus on RxJava 3: post an event, observe the events of one type. */
class EventBus private constructor() {
    private val subject = PublishSubject.create<Any>().toSerialized()

    companion object {
        private val INSTANCE = EventBus()

        fun getInstance() = INSTANCE
    }

    fun post(event: Any) = subject.onNext(event)

    fun <T : Any> toObservable(type: Class<T>): Observable<T> = subject.ofType(type)

    fun unRegister(disposable: Disposable?) {
        if (disposable != null && !disposable.isDisposed) disposable.dispose()
    }
}
