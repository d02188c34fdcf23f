/* Stand-in for JetBrains MPS (not the real MPS code): the members the project calls, written from its callers. */
package jetbrains.mps.smodel;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URISyntaxException;
import java.nio.file.DirectoryStream;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import jetbrains.mps.persistence.ModelFiles;
import jetbrains.mps.smodel.language.LanguageRuntime;
import org.jetbrains.mps.openapi.model.SModel;
import org.jetbrains.mps.openapi.model.SModelReference;
import org.jetbrains.mps.openapi.module.SRepository;

/**
 * The one repository: the models loaded, and, once asked for, each model the project ships as a resource and each
 * language's structure model that none of them holds.
 */
public final class SRepositoryImpl implements SRepository {
  private static final SRepositoryImpl INSTANCE = new SRepositoryImpl();
  private final Map<SModelReference, SModel> myModels = new LinkedHashMap<>();

  private SRepositoryImpl() {
  }

  public static SRepositoryImpl getInstance() {
    return INSTANCE;
  }

  /** replaces a model of the same reference; a language's structure model read from a file belongs to that language */
  public synchronized void addModel(SModel model) {
    if (model instanceof SModelImpl && model.getModule() == null) {
      LanguageRuntime language = StructureModels.languageOf(model.getReference());
      if (language != null) {
        ((SModelImpl) model).setModule(new LanguageModule(language));
      }
    }
    SModel old = myModels.put(model.getReference(), model);
    if (old instanceof SModelImpl && old != model) {
      ((SModelImpl) old).setRepository(null);
    }
    if (model instanceof SModelImpl) {
      ((SModelImpl) model).setRepository(this);
    }
  }

  public synchronized void removeModel(SModel model) {
    if (myModels.get(model.getReference()) == model) {
      myModels.remove(model.getReference());
      if (model instanceof SModelImpl) {
        ((SModelImpl) model).setRepository(null);
      }
    }
  }

  public synchronized SModel getModel(SModelReference reference) {
    SModel model = myModels.get(reference);
    if (model == null) {
      model = bundled(reference);
      if (model == null) {
        model = StructureModels.build(reference);
      }
      if (model != null) {
        addModel(model);
      }
    }
    return model;
  }

  /** a model the project ships: the class path resource models/NAME.xml of the reference's name, or null */
  private static SModel bundled(SModelReference reference) {
    if (reference.getModelName() == null) {
      return null;
    }
    try (InputStream in = SRepositoryImpl.class.getResourceAsStream("/models/" + reference.getModelName() + ".xml")) {
      SModel model = in == null ? null : ModelFiles.read(in);
      return model != null && model.getReference().equals(reference) ? model : null;
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  /** adds each main resource models/NAME.xml beside these classes that the repository does not hold yet */
  public synchronized void loadShippedModels() {
    try {
      Path root = Path.of(SRepositoryImpl.class.getProtectionDomain().getCodeSource().getLocation().toURI());
      try (FileSystem jar = Files.isDirectory(root) ? null : FileSystems.newFileSystem(root, (ClassLoader) null)) {
        Path models = (jar == null ? root : jar.getPath("/")).resolve("models");
        if (!Files.isDirectory(models)) {
          return;
        }
        try (DirectoryStream<Path> files = Files.newDirectoryStream(models, "*.xml")) {
          for (Path file : files) {
            try (InputStream in = Files.newInputStream(file)) {
              SModel model = ModelFiles.read(in);
              if (!myModels.containsKey(model.getReference())) {
                addModel(model);
              }
            }
          }
        }
      }
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    } catch (URISyntaxException e) {
      throw new IllegalStateException(e);
    }
  }

  public synchronized Iterable<SModel> getModels() {
    return new ArrayList<>(myModels.values());
  }
}
