/*
 * Translates between MPS meta objects and LionCore meta pointers in both directions. Going
 * forward, a concept or feature is traced to its declaration node in the structure model and the
 * mapper gives the key; the result is cached per object. Going back, concepts are found in a table
 * built on first use from every available language, and features by scanning a concept's features
 * and comparing pointers without their version. A lookup that finds nothing throws, in either
 * direction.
 */
package io.cyvania.mps.json;

import io.cyvania.lioncore.java.serialization.data.MetaPointer;
import io.cyvania.mps.converter.m2.idmapper.declarationnode.MpsBase64GuaranteedMapper;
import io.cyvania.mps.m3.runtime.CyvaNiaAttributeFinder;
import io.cyvania.mps.m3.runtime.LionCoreConstants;
import io.cyvania.mps.m3.runtime.MetaAdapterByDeclarationHelper;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import jetbrains.mps.smodel.adapter.structure.MetaAdapterFactory;
import jetbrains.mps.smodel.language.LanguageRegistry;
import jetbrains.mps.smodel.language.LanguageRuntime;

import org.jetbrains.mps.openapi.language.SAbstractConcept;
import org.jetbrains.mps.openapi.language.SConcept;
import org.jetbrains.mps.openapi.language.SConceptFeature;
import org.jetbrains.mps.openapi.language.SContainmentLink;
import org.jetbrains.mps.openapi.language.SProperty;
import org.jetbrains.mps.openapi.language.SReferenceLink;
import org.jetbrains.mps.openapi.model.SNode;
import org.jetbrains.mps.openapi.module.SRepository;

/**
 * The meta pointers of concepts and features: the keys that the id mapper gives their declarations
 * in the language structure models, and the way back from a meta pointer to the concept or
 * feature.
 */
class MetaKeys {

    /** lang.core BaseConcept.smodelAttribute: the annotations of a node */
    static final SContainmentLink ANNOTATIONS = MetaAdapterFactory.getContainmentLink(-3554657779850784990L, -7236703803128771572L, 1133920641626L, 5169995583184591170L, "smodelAttribute");

    private final SRepository myRepository;
    private final MpsBase64GuaranteedMapper myMapper;
    /**
     * One cache for concepts, properties and links, keyed by the meta object itself, so HashMap's
     * use of their equals tells them apart.
     */
    private final Map<Object, MetaPointer> myPointers = new HashMap<>();
    /**
     * Built lazily by findConcept and kept afterwards, so a language that becomes available after
     * the first call is not in it.
     */
    private Map<MetaPointer, SConcept> myConcepts;

    MetaKeys(SRepository repository) {
        myRepository = repository;
        myMapper = new MpsBase64GuaranteedMapper(new CyvaNiaAttributeFinder(repository, new LionCoreConstants(repository), new MetaAdapterByDeclarationHelper()));
    }

    static boolean isAnnotationLink(SContainmentLink link) {
        return ANNOTATIONS.equals(link);
    }

    MetaPointer concept(SAbstractConcept concept) {
        return myPointers.computeIfAbsent(concept, c -> {
            // declaration runs inside computeIfAbsent, so a concept without a declaration throws
            // and nothing is cached for it.
            SNode declaration = declaration(concept);
            return pointer(declaration, myMapper.mapClassifier(declaration), concept);
        });
    }

    MetaPointer property(SProperty property) {
        return myPointers.computeIfAbsent(property, p -> {
            SNode declaration = declaration(property);
            // Feature pointers take their version from the owning concept's language.
            return pointer(declaration, myMapper.mapProperty(declaration), property.getOwner());
        });
    }

    MetaPointer containment(SContainmentLink link) {
        return myPointers.computeIfAbsent(link, l -> {
            SNode declaration = declaration(link);
            return pointer(declaration, myMapper.mapContainment(declaration), link.getOwner());
        });
    }

    MetaPointer reference(SReferenceLink link) {
        return myPointers.computeIfAbsent(link, l -> {
            SNode declaration = declaration(link);
            return pointer(declaration, myMapper.mapLink(declaration), link.getOwner());
        });
    }

    /** the concept of a loaded language that has this pointer's language and key */
    SConcept findConcept(MetaPointer pointer) {
        if (myConcepts == null) {
            myConcepts = new HashMap<>();
            for (LanguageRuntime language : LanguageRegistry.getInstance().getAvailableLanguages()) {
                for (SAbstractConcept concept : language.getIdentity().getConcepts()) {
                    // a concept whose declaration is not to be had cannot have been exported
                    if (concept instanceof SConcept && resolve(concept) != null) {
                        // The key drops the version, so a pointer written under any language
                        // version finds the concept; calling concept(concept) here also fills
                        // myPointers.
                        myConcepts.put(unversioned(concept(concept)), (SConcept) concept);
                    }
                }
            }
        }
        // The incoming pointer is stripped of its version in the same way before the lookup.
        return found(myConcepts.get(unversioned(pointer)), pointer);
    }

    SProperty findProperty(SConcept concept, MetaPointer pointer) {
        for (SProperty property : concept.getProperties()) {
            // Each candidate's pointer is computed and cached on the way, so a candidate without a
            // declaration throws IllegalStateException before any later match is reached.
            if (matches(property(property), pointer)) {
                return property;
            }
        }
        return found(null, pointer);
    }

    SContainmentLink findContainment(SConcept concept, MetaPointer pointer) {
        for (SContainmentLink link : concept.getContainmentLinks()) {
            // The annotation link is never matched here; JsonToM1 attaches annotations through
            // ANNOTATIONS directly.
            if (!isAnnotationLink(link) && matches(containment(link), pointer)) {
                return link;
            }
        }
        return found(null, pointer);
    }

    SReferenceLink findReference(SConcept concept, MetaPointer pointer) {
        for (SReferenceLink link : concept.getReferenceLinks()) {
            if (matches(reference(link), pointer)) {
                return link;
            }
        }
        return found(null, pointer);
    }

    private SNode resolve(SAbstractConcept concept) {
        // Null both when the concept has no source node pointer and when that pointer does not
        // resolve in this repository; findConcept uses the null to skip the concept.
        return (concept.getSourceNode() == null ? null : concept.getSourceNode().resolve(myRepository));
    }

    private SNode declaration(SAbstractConcept concept) {
        SNode declaration = resolve(concept);
        if (declaration == null) {
            throw new IllegalStateException("no declaration of concept " + concept.getQualifiedName());
        }
        return declaration;
    }

    /** the feature's declaration: the child of its concept's declaration that has its name */
    private SNode declaration(SConceptFeature feature) {
        // The first child of the concept declaration whose name equals the feature's name is
        // taken, whatever role that child has.
        for (SNode child : declaration(feature.getOwner()).getChildren()) {
            if (feature.getName().equals(child.getName())) {
                return child;
            }
        }
        throw new IllegalStateException("no declaration of " + feature.getName() + " in " + feature.getOwner().getQualifiedName());
    }

    private MetaPointer pointer(SNode declaration, String key, SAbstractConcept owner) {
        // The language part is the mapper's key for the declaration's model, not the owner's
        // language id; the version is the owner's language version as text, so a concept and its
        // features share it.
        return new MetaPointer(myMapper.mapLanguage(declaration.getModel()), String.valueOf(owner.getLanguage().getLanguageVersion()), key);
    }

    /** pointers match by language and key: another version of the language is still the same */
    private static boolean matches(MetaPointer a, MetaPointer b) {
        // Objects.equals lets two null languages or two null keys match.
        return Objects.equals(a.language(), b.language()) && Objects.equals(a.key(), b.key());
    }

    private static MetaPointer unversioned(MetaPointer pointer) {
        return new MetaPointer(pointer.language(), null, pointer.key());
    }

    private static <T> T found(T result, MetaPointer pointer) {
        if (result == null) {
            throw new IllegalArgumentException("nothing in the loaded languages has key " + pointer.key() + " in language " + pointer.language());
        }
        return result;
    }
}
