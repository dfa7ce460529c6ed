package com.pridador.bbt.routes;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.fragment.NavHostFragment;

import com.pridador.bbt.R;
import com.pridador.bbt.common.base.BaseActivity;

/**
 * Shows the city's routes on a screen of their own: the routes destination of the navigation
 * graph, hosted here so that taps on a stop or an attraction navigate as they do in the main
 * shell.
 */
public class RoutesActivity extends BaseActivity {

  Toolbar toolbar;

  public static Intent getIntent(Context context) {
    return new Intent(context, RoutesActivity.class);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_routes);

    toolbar = findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);
    ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(true);
      actionBar.setDisplayShowHomeEnabled(true);
      actionBar.setTitle(R.string.title_routes);
    }

    NavHostFragment navHost =
        (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.routes_container);
    if (navHost == null) {
      navHost = new NavHostFragment();
      getSupportFragmentManager().beginTransaction()
          .replace(R.id.routes_container, navHost)
          .setPrimaryNavigationFragment(navHost)
          .commitNow();
    }
    // The graph starts at the routes screen inside the city explorer; on recreation setGraph
    // restores the back stack that was saved.
    NavController navController = navHost.getNavController();
    NavGraph graph = navController.getNavInflater().inflate(R.xml.mobile_navigation);
    NavGraph explorer = (NavGraph) graph.findNode(R.id.navigation_cityExplorer);
    explorer.setStartDestination(R.id.routes_screen);
    graph.setStartDestination(R.id.navigation_cityExplorer);
    navController.setGraph(graph);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      finish();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }
}
