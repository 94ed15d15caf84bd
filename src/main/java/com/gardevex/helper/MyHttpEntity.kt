/*
 * Reports upload progress for a wrapped Apache HTTP entity: writeTo routes output through a stream
 * that counts forwarded bytes and reports the percentage of the content length to the listener
 * after each array write.
 */
package com.gardevex.helper

import java.io.FilterOutputStream
import java.io.IOException
import java.io.OutputStream

import org.apache.http.HttpEntity
import org.apache.http.entity.HttpEntityWrapper

class MyHttpEntity(entity: HttpEntity, private val progressListener: ProgressListener): HttpEntityWrapper(entity) {


    @Throws(IOException::class)
    override fun writeTo(outStream: OutputStream) {
        // An already-wrapped stream is reused so bytes are not counted twice.
        wrappedEntity.writeTo(outStream as? ProgressOutputStream ?: ProgressOutputStream(outStream, progressListener, contentLength))
    }

    interface ProgressListener {
        fun transferred(progress: Float)
    }

    class ProgressOutputStream(
            outputStream: OutputStream,
            private val progressListener: ProgressListener,
            private val total: Long): FilterOutputStream(outputStream)  {

        private var transferred: Long = 0

        @Throws(IOException::class)
        override fun write(buffer: ByteArray, offset: Int, length: Int) {
            out.write(buffer, offset, length)
            transferred += length.toLong()
            progressListener.transferred(getCurrentProgress())
        }

        @Throws(IOException::class)
        override fun write(buffer: ByteArray) {
            // Writes to out directly because FilterOutputStream's array write calls the
            // three-argument overload, which would count the bytes again.
            out.write(buffer)
            transferred += buffer.size.toLong()
            progressListener.transferred(getCurrentProgress())
        }

        private fun getCurrentProgress(): Float {
            // Example: 512 of 2048 bytes gives 25.0.
            return transferred.toFloat() / this.total * 100
        }
    }
}
