package startup;

import app.session.UserSessionRepository;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

/**
 * The signed-in agent's session, read from the application's component by code the graph does not build.
 */
@EntryPoint
@InstallIn(SingletonComponent.class)
public interface ActivityBuilderEntry {
    UserSessionRepository getUserRepository();
}
