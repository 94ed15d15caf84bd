/*
 * Sets up the picker screen: a two-column staggered grid fed by UnsplashPickerViewModel, a top bar
 * that swaps to a search field, and the hand-off of the result. The view model's photo and loading
 * LiveData drive the adapter, the progress layout and the no-result text. Scrolling near the end
 * asks for the next page, while a search or cancel starts again from page 1. A photo tap starts
 * PhotoShowActivity for a result, and its RESULT_OK data is forwarded before this activity
 * finishes.
 */
package com.elnofen.pickerandroid.photopicker.presentation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.elnofen.pickerandroid.photopicker.databinding.ActivityPickerBinding

/**
 * Lists Unsplash photos (latest, or found by a search) in a grid. Tapping one opens
 * PhotoShowActivity; when the user selects it there, its URL goes back to the caller under "key"
 * with RESULT_OK. Back or cancel returns RESULT_CANCELED.
 */
class UnsplashPickerActivity : AppCompatActivity() {
    private lateinit var binding: ActivityPickerBinding
    private lateinit var viewModel: UnsplashPickerViewModel

    companion object {
        private const val EXTRA_IS_MULTIPLE = "EXTRA_IS_MULTIPLE"
        /**
         * Matched in onActivityResult; results for any other request code are ignored.
         */
        private const val REQUEST_SHOW = 4321

        fun getStartingIntent(callingContext: Context, isMultipleSelection: Boolean): Intent =
            Intent(callingContext, UnsplashPickerActivity::class.java).putExtra(EXTRA_IS_MULTIPLE, isMultipleSelection)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPickerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // ViewModelProvider returns the same view model after a configuration change, so the list
        // survives, and the check at the end of onCreate avoids reloading it.
        viewModel = ViewModelProvider(this)[UnsplashPickerViewModel::class.java]

        val adapter = UnsplashPhotoAdapter { photo ->
            startActivityForResult(
                PhotoShowActivity.getStartingIntent(this, photo.urls.regular, photo.user.name, photo.user.links.html),
                REQUEST_SHOW
            )
        }
        val layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        binding.unsplashPickerRecyclerView.layoutManager = layoutManager
        binding.unsplashPickerRecyclerView.adapter = adapter
        binding.unsplashPickerRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // findLastVisibleItemPositions gives one position per column, and the largest is
                // the last visible item. With 20 items, a downward scroll that shows position 16
                // or later asks for more; loadMore ignores calls while a page is loading.
                val last = layoutManager.findLastVisibleItemPositions(null).maxOrNull() ?: 0
                if (dy > 0 && last >= adapter.itemCount - 4) viewModel.loadMore()
            }
        })

        viewModel.photosLiveData.observe(this) { photos ->
            adapter.submit(photos)
            // Both observers set the no-result text because the list and the loading state change
            // separately; it shows only for an empty list with no load running.
            binding.unsplashPickerNoResultTextView.visibility =
                if (photos.isEmpty() && viewModel.loadingLiveData.value == false) View.VISIBLE else View.GONE
        }
        viewModel.loadingLiveData.observe(this) { loading ->
            binding.unsplashPickerProgressBarLayout.visibility = if (loading) View.VISIBLE else View.GONE
            binding.unsplashPickerNoResultTextView.visibility =
                if (!loading && adapter.itemCount == 0) View.VISIBLE else View.GONE
        }

        binding.unsplashPickerBackImageView.setOnClickListener { onBackPressed() }
        binding.unsplashPickerSearchImageView.setOnClickListener {
            binding.topLay.visibility = View.GONE
            binding.editLay.visibility = View.VISIBLE
            binding.unsplashPickerEditText.requestFocus()
        }
        binding.unsplashPickerCancelImageView.setOnClickListener {
            binding.unsplashPickerEditText.setText("")
            binding.editLay.visibility = View.GONE
            binding.topLay.visibility = View.VISIBLE
            // An empty query makes the view model list the latest photos again from page 1.
            viewModel.search("")
        }
        binding.unsplashPickerClearImageView.setOnClickListener { binding.unsplashPickerEditText.setText("") }
        // Only the keyboard's search action runs a search; returning false leaves other actions to
        // the default handling.
        binding.unsplashPickerEditText.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                viewModel.search(v.text.toString())
                true
            } else false
        }

        // Runs only for a fresh view model; after a configuration change, photosLiveData already
        // holds a list.
        if (viewModel.photosLiveData.value == null) viewModel.search("")
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other result, such as the user backing out of PhotoShowActivity, keeps the picker
        // open.
        if (requestCode == REQUEST_SHOW && resultCode == Activity.RESULT_OK && data != null) {
            // Only the "key" extra is copied into a new intent, so the caller gets the URL under
            // the same name and nothing else.
            setResult(Activity.RESULT_OK, Intent().putExtra("key", data.getStringExtra("key")))
            finish()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Set before super.onBackPressed so the result is already in place when the activity
        // finishes.
        setResult(Activity.RESULT_CANCELED)
        super.onBackPressed()
    }
}
