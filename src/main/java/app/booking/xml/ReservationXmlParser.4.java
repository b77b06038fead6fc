package app.booking.xml;

import android.annotation.SuppressLint;
import app.model.AccountDetails;
import app.model.BaseResponse;
import model.GratuityButton;
import model.GratuityPromptItem;
import app.model.ItemListSection;
import app.model.Itinerary;
import model.RatingPromptItem;
import app.model.TripSearchCriteria;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.DOMException;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

// Copies values from XML response elements into the response model objects.
@SuppressLint("LongLogTag")
public class ReservationXmlParser {
    private static ReservationXmlParser instance = new ReservationXmlParser();

    private void fillGratuityPrompt(Element node, BaseResponse resp) {
        Itinerary res = (Itinerary) resp;
        Node targetResNoNode = node.getElementsByTagName("TargetResNo").item(0);
        if (targetResNoNode != null) {
            Node targetResNo = targetResNoNode.getFirstChild();
            if (targetResNo != null) {
                res.setId(targetResNo.getNodeValue());
            }
        }
        Node currencySymbolNode = node.getElementsByTagName("CurrencySymbol").item(0);
        if (currencySymbolNode != null) {
            Node currencySymbol = currencySymbolNode.getFirstChild();
            if (currencySymbol != null) {
                res.setOrigin(currencySymbol.getNodeValue());
            }
        }
        Node currencyCodeNode = node.getElementsByTagName("CurrencyCode").item(0);
        if (currencyCodeNode != null) {
            Node currencyCode = currencyCodeNode.getFirstChild();
            if (currencyCode != null) {
                res.setAirline(currencyCode.getNodeValue());
            }
        }

        Node gratuityPromptItemsNode = node.getElementsByTagName("GratuityPromptItems").item(0);
        if (gratuityPromptItemsNode != null) {
            ArrayList<GratuityPromptItem> gratuityPromptItemList = new ArrayList<>();
            NodeList gratuityPromptItemNodeList = gratuityPromptItemsNode.getChildNodes();
            for (int x1 = 0; x1 < gratuityPromptItemNodeList.getLength(); x1++) {
                GratuityPromptItem item = new GratuityPromptItem();
                Element gratuityPromptItemElement = (Element) gratuityPromptItemNodeList.item(x1);
                Node itemIdNode = gratuityPromptItemElement.getElementsByTagName("ItemId").item(0);
                if (itemIdNode != null) {
                    Node itemId = itemIdNode.getFirstChild();
                    if (itemId != null) {
                        item.setAccountCode(itemId.getNodeValue());
                    }
                }
                Node layoutTypeNode = gratuityPromptItemElement.getElementsByTagName("LayoutType").item(0);
                if (layoutTypeNode != null) {
                    Node layoutType = layoutTypeNode.getFirstChild();
                    if (layoutType != null) {
                        item.setEntryTotal(Integer.parseInt(layoutType.getNodeValue()));
                    }
                }
                Node captionTextNode = gratuityPromptItemElement.getElementsByTagName("CaptionText").item(0);
                if (captionTextNode != null) {
                    Node captionText = captionTextNode.getFirstChild();
                    if (captionText != null) {
                        item.setFirstName(captionText.getNodeValue());
                    }
                }
                Node captionStyleNode = gratuityPromptItemElement.getElementsByTagName("CaptionStyle").item(0);
                if (captionStyleNode != null) {
                    Node captionStyle = captionStyleNode.getFirstChild();
                    if (captionStyle != null) {
                        item.setLastName(captionStyle.getNodeValue());
                    }
                }
                Node valueExpressionNode = gratuityPromptItemElement.getElementsByTagName("ValueExpression").item(0);
                if (valueExpressionNode != null) {
                    Node valueExpression = valueExpressionNode.getFirstChild();
                    if (valueExpression != null) {
                        item.setCity(valueExpression.getNodeValue());
                    }
                }
                Node valueStyleNode = gratuityPromptItemElement.getElementsByTagName("ValueStyle").item(0);
                if (valueStyleNode != null) {
                    Node valueStyle = valueStyleNode.getFirstChild();
                    if (valueStyle != null) {
                        item.setCountry(valueStyle.getNodeValue());
                    }
                }

                ArrayList<GratuityButton> gratuityButtonList = new ArrayList<>();
                Node gratuityButtonsNode = node.getElementsByTagName("GratuityButtons").item(0);
                if (gratuityButtonsNode != null) {
                    gratuityButtonsNode.getChildNodes();
                    for (int x2 = 0; x2 < gratuityPromptItemNodeList.getLength(); x2++) {
                        GratuityButton button = new GratuityButton();
                        Node titleLine1Node = gratuityPromptItemElement.getElementsByTagName("TitleLine1").item(0);
                        if (titleLine1Node != null) {
                            Node titleLine1 = titleLine1Node.getFirstChild();
                            if (titleLine1 != null) {
                                button.setToken(titleLine1.getNodeValue());
                            }
                        }
                        Node titleLine2Node = gratuityPromptItemElement.getElementsByTagName("TitleLine2").item(0);
                        if (titleLine2Node != null) {
                            Node titleLine2 = titleLine2Node.getFirstChild();
                            if (titleLine2 != null) {
                                button.setUserId(titleLine2.getNodeValue());
                            }
                        }
                        Node unselectedStyleNode = gratuityPromptItemElement.getElementsByTagName("UnselectedStyle").item(0);
                        if (unselectedStyleNode != null) {
                            Node unselectedStyle = unselectedStyleNode.getFirstChild();
                            if (unselectedStyle != null) {
                                button.setEmail(unselectedStyle.getNodeValue());
                            }
                        }
                        Node selectedStyleNode = gratuityPromptItemElement.getElementsByTagName("SelectedStyle").item(0);
                        if (selectedStyleNode != null) {
                            Node selectedStyle = selectedStyleNode.getFirstChild();
                            if (selectedStyle != null) {
                                button.setLocale(selectedStyle.getNodeValue());
                            }
                        }
                        Node buttonTypeNode = gratuityPromptItemElement.getElementsByTagName("ButtonType").item(0);
                        if (buttonTypeNode != null) {
                            Node buttonType = buttonTypeNode.getFirstChild();
                            if (buttonType != null) {
                                button.setRetryCount(Integer.parseInt(buttonType.getNodeValue()));
                            }
                        }
                        Node buttonValueNode = gratuityPromptItemElement.getElementsByTagName("ButtonValue").item(0);
                        if (buttonValueNode != null) {
                            Node buttonValue = buttonValueNode.getFirstChild();
                            if (buttonValue != null) {
                                button.setBalance(Double.parseDouble(buttonValue.getNodeValue()));
                            }
                        }
                        Node isSelectedNode = gratuityPromptItemElement.getElementsByTagName("IsSelected").item(0);
                        if (isSelectedNode != null) {
                            Node isSelected = isSelectedNode.getFirstChild();
                            if (isSelected != null) {
                                button.setActive(Boolean.parseBoolean(isSelected.getNodeValue()));
                            }
                        }
                        gratuityButtonList.add(button);
                    }
                    item.setEntries(gratuityButtonList);
                }
                gratuityPromptItemList.add(item);
            }
            res.setLegs(gratuityPromptItemList);
        }

        Node ratingPromptItemsNode = node.getElementsByTagName("RatingPromptItems").item(0);
        if (ratingPromptItemsNode != null) {
            ArrayList<RatingPromptItem> ratingPromptItemList = new ArrayList<>();
            NodeList ratingPromptItemNodeList = ratingPromptItemsNode.getChildNodes();
            for (int x1 = 0; x1 < ratingPromptItemNodeList.getLength(); x1++) {
                RatingPromptItem order = new RatingPromptItem();
                Element ratingPromptItemElement = (Element) ratingPromptItemNodeList.item(x1);
                Node itemIdNode = ratingPromptItemElement.getElementsByTagName("ItemId").item(0);
                if (itemIdNode != null) {
                    Node itemId = itemIdNode.getFirstChild();
                    if (itemId != null) {
                        order.setReference(itemId.getNodeValue());
                    }
                }
                Node layoutTypeNode = ratingPromptItemElement.getElementsByTagName("LayoutType").item(0);
                if (layoutTypeNode != null) {
                    Node layoutType = layoutTypeNode.getFirstChild();
                    if (layoutType != null) {
                        order.setStatusCode(Integer.parseInt(layoutType.getNodeValue()));
                    }
                }
                Node itemTextNode = ratingPromptItemElement.getElementsByTagName("ItemText").item(0);
                if (itemTextNode != null) {
                    Node itemText = itemTextNode.getFirstChild();
                    if (itemText != null) {
                        order.setMessage(itemText.getNodeValue());
                    }
                }
                Node textInputStyleNode = ratingPromptItemElement.getElementsByTagName("TextInputStyle").item(0);
                if (textInputStyleNode != null) {
                    Node textInputStyle = textInputStyleNode.getFirstChild();
                    if (textInputStyle != null) {
                        order.setTimestamp(textInputStyle.getNodeValue());
                    }
                }
                ratingPromptItemList.add(order);
            }
            res.setStops(ratingPromptItemList);
        }

        Node mainTitleNode = node.getElementsByTagName("MainTitle").item(0);
        if (mainTitleNode != null) {
            Node mainTitle = mainTitleNode.getFirstChild();
            if (mainTitle != null) {
                res.setStatus(mainTitle.getNodeValue());
            }
        }
        Node customGratuityPromptTitleNode = node.getElementsByTagName("CustomGratuityPromptTitle").item(0);
        if (customGratuityPromptTitleNode != null) {
            Node customGratuityPromptTitle = customGratuityPromptTitleNode.getFirstChild();
            if (customGratuityPromptTitle != null) {
                res.setDepartureTime(customGratuityPromptTitle.getNodeValue());
            }
        }
        Node customGratuityTotalCaptionNode = node.getElementsByTagName("CustomGratuityTotalCaption").item(0);
        if (customGratuityTotalCaptionNode != null) {
            Node customGratuityTotalCaption = customGratuityTotalCaptionNode.getFirstChild();
            if (customGratuityTotalCaption != null) {
                res.setArrivalTime(customGratuityTotalCaption.getNodeValue());
            }
        }
        Node submitButtonTitleNode = node.getElementsByTagName("SubmitButtonTitle").item(0);
        if (submitButtonTitleNode != null) {
            Node submitButtonTitle = submitButtonTitleNode.getFirstChild();
            if (submitButtonTitle != null) {
                res.setDestination(submitButtonTitle.getNodeValue());
            }
        }
        Node submitButtonStyleNode = node.getElementsByTagName("SubmitButtonStyle").item(0);
        if (submitButtonStyleNode != null) {
            Node submitButtonStyle = submitButtonStyleNode.getFirstChild();
            if (submitButtonStyle != null) {
                res.setCurrency(submitButtonStyle.getNodeValue());
            }
        }
    }

    private void fillProviderRideSummaries(Element item, BaseResponse resp) {
        ItemListSection res = (ItemListSection) resp;
        List<TripSearchCriteria> rideSummaries = new ArrayList<>();
        res.setItems(rideSummaries);
        NodeList rideSummariestList = item.getElementsByTagName("ProviderRideSummary");
        for (int i = 0; i < rideSummariestList.getLength(); i++) {
            TripSearchCriteria rideSummary = new TripSearchCriteria();
            Element rideSummaryItem = (Element) rideSummariestList.item(i);
            Node resNoNode = rideSummaryItem.getElementsByTagName("ResNo").item(0);
            if (resNoNode != null) {
                Node resNo = resNoNode.getFirstChild();
                if (resNo != null) {
                    rideSummary.setOrigin(resNo.getNodeValue());
                }
            }
            Node firstNameNode = rideSummaryItem.getElementsByTagName("FirstName").item(0);
            if (firstNameNode != null) {
                Node firstName = firstNameNode.getFirstChild();
                if (firstName != null) {
                    rideSummary.setDestination(firstName.getNodeValue());
                }
            }
            Node lastNameNode = rideSummaryItem.getElementsByTagName("LastName").item(0);
            if (lastNameNode != null) {
                Node lastName = lastNameNode.getFirstChild();
                if (lastName != null) {
                    rideSummary.setDepartureDate(lastName.getNodeValue());
                }
            }
            Node pickupDateTimeNode = rideSummaryItem.getElementsByTagName("PickupDateTime").item(0);
            if (pickupDateTimeNode != null) {
                Node pickupDateTime = pickupDateTimeNode.getFirstChild();
                if (pickupDateTime != null) {
                    try {
                        rideSummary.setDate((new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")).parse(pickupDateTime.getNodeValue()));
                    } catch (DOMException | ParseException e) {
                        // An unparseable date leaves the pickup date unset.
                    }
                }
            }
            Node pickupDescriptionNode = rideSummaryItem.getElementsByTagName("PickupDescription").item(0);
            if (pickupDescriptionNode != null) {
                Node pickupDescription = pickupDescriptionNode.getFirstChild();
                if (pickupDescription != null) {
                    rideSummary.setCabin(pickupDescription.getNodeValue());
                }
            }
            Node dropoffDescriptionNode = rideSummaryItem.getElementsByTagName("DropoffDescription").item(0);
            if (dropoffDescriptionNode != null) {
                Node dropoffDescription = dropoffDescriptionNode.getFirstChild();
                if (dropoffDescription != null) {
                    rideSummary.setCarrier(dropoffDescription.getNodeValue());
                }
            }
            Node totalChargesNode = rideSummaryItem.getElementsByTagName("TotalCharges").item(0);
            if (totalChargesNode != null) {
                Node totalCharges = totalChargesNode.getFirstChild();
                if (totalCharges != null) {
                    rideSummary.setMaxPrice(Double.parseDouble(totalCharges.getNodeValue()));
                }
            }
            Node resStatusNode = rideSummaryItem.getElementsByTagName("ResStatus").item(0);
            if (resStatusNode != null) {
                Node resStatus = resStatusNode.getFirstChild();
                if (resStatus != null) {
                    rideSummary.setSortKey(resStatus.getNodeValue());
                }
            }
            Node canEditNode = rideSummaryItem.getElementsByTagName("CanEdit").item(0);
            if (canEditNode != null) {
                Node canEdit = canEditNode.getFirstChild();
                if (canEdit != null) {
                    rideSummary.setNonstopOnly(Boolean.valueOf(canEdit.getNodeValue()));
                }
            }
            Node canCancelNode = rideSummaryItem.getElementsByTagName("CanCancel").item(0);
            if (canCancelNode != null) {
                Node canCancel = canCancelNode.getFirstChild();
                if (canCancel != null) {
                    rideSummary.setRefundable(Boolean.valueOf(canCancel.getNodeValue()));
                }
            }
            Node canRequestReceiptNode = rideSummaryItem.getElementsByTagName("CanRequestReceipt").item(0);
            if (canRequestReceiptNode != null) {
                Node canRequestReceipt = canRequestReceiptNode.getFirstChild();
                if (canRequestReceipt != null) {
                    rideSummary.setFlexible(Boolean.valueOf(canRequestReceipt.getNodeValue()));
                }
            }
            Node vehicleNoNode = rideSummaryItem.getElementsByTagName("VehicleNo").item(0);
            if (vehicleNoNode != null) {
                Node vehicleNo = vehicleNoNode.getFirstChild();
                if (vehicleNo != null) {
                    rideSummary.setLanguage(vehicleNo.getNodeValue());
                }
            }
            Node resTypeNode = rideSummaryItem.getElementsByTagName("ResType").item(0);
            if (resTypeNode != null) {
                Node resType = resTypeNode.getFirstChild();
                if (resType != null) {
                    rideSummary.setMode(resType.getNodeValue());
                }
            }
            Node etaToPickupNode = rideSummaryItem.getElementsByTagName("EtaToPickup").item(0);
            if (etaToPickupNode != null) {
                Node etaToPickup = etaToPickupNode.getFirstChild();
                if (etaToPickup != null) {
                    rideSummary.setCurrency(etaToPickup.getNodeValue());
                }
            }
            Node rateAvailableNode = rideSummaryItem.getElementsByTagName("RateAvailable").item(0);
            if (rateAvailableNode != null) {
                Node rateAvailable = rateAvailableNode.getFirstChild();
                if (rateAvailable != null) {
                    rideSummary.setIncludeHotel(Boolean.valueOf(rateAvailable.getNodeValue()));
                }
            }
            Node canLocateMyDriverNode = rideSummaryItem.getElementsByTagName("CanLocateMyDriver").item(0);
            if (canLocateMyDriverNode != null) {
                Node canLocateMyDriver = canLocateMyDriverNode.getFirstChild();
                if (canLocateMyDriver != null) {
                    rideSummary.setAllowPartial(Boolean.valueOf(canLocateMyDriver.getNodeValue()));
                }
            }
            Node isBilledNode = rideSummaryItem.getElementsByTagName("IsBilled").item(0);
            if (isBilledNode != null) {
                Node isBilled = isBilledNode.getFirstChild();
                if (isBilled != null) {
                    rideSummary.setRoundTrip(Boolean.valueOf(isBilled.getNodeValue()));
                }
            }
            Node resStatusIntNode = rideSummaryItem.getElementsByTagName("ResStatusInt").item(0);
            if (resStatusIntNode != null) {
                Node resStatusInt = resStatusIntNode.getFirstChild();
                if (resStatusInt != null) {
                    rideSummary.setPassengerCount(Integer.parseInt(resStatusInt.getNodeValue()));
                }
            }
            rideSummaries.add(rideSummary);
        }
    }

    private void fillCancellationReservation(Element node, BaseResponse resp) {
        AccountDetails res = (AccountDetails) resp;
        Node policyTagNode = node.getElementsByTagName("cancellationPolicy").item(0);
        if (policyTagNode != null) {
            Node policyTag = policyTagNode.getFirstChild();
            if (policyTag != null) {
                res.setToken(policyTag.getNodeValue());
            }
        }
        Node tagNoNode = node.getElementsByTagName("cancellationNo").item(0);
        if (tagNoNode != null) {
            Node tagNo = tagNoNode.getFirstChild();
            if (tagNo != null) {
                res.setEmail(tagNo.getNodeValue());
            }
        }
        TripSearchCriteria place = new TripSearchCriteria();
        Node resNoNode = node.getElementsByTagName("ResNo").item(0);
        if (resNoNode != null) {
            Node resNo = resNoNode.getFirstChild();
            if (resNo != null) {
                place.setOrigin(resNo.getNodeValue());
            }
        }
        Node firstNameNode = node.getElementsByTagName("FirstName").item(0);
        if (firstNameNode != null) {
            Node firstName = firstNameNode.getFirstChild();
            if (firstName != null) {
                place.setDestination(firstName.getNodeValue());
            }
        }
        Node lastNameNode = node.getElementsByTagName("LastName").item(0);
        if (lastNameNode != null) {
            Node lastName = lastNameNode.getFirstChild();
            if (lastName != null) {
                place.setDepartureDate(lastName.getNodeValue());
            }
        }

        Node pickupDateTimeNode = node.getElementsByTagName("PickupDateTime").item(0);
        if (pickupDateTimeNode != null) {
            Node pickupDateTime = pickupDateTimeNode.getFirstChild();
            if (pickupDateTime != null) {
                try {
                    place.setDate((new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")).parse(pickupDateTime.getNodeValue()));
                } catch (DOMException | ParseException e) {
                    // An unparseable date leaves the pickup date unset.
                }
            }
        }
        Node pickupDescriptionNode = node.getElementsByTagName("PickupDescription").item(0);
        if (pickupDescriptionNode != null) {
            Node pickupDescription = pickupDescriptionNode.getFirstChild();
            if (pickupDescription != null) {
                place.setCabin(pickupDescription.getNodeValue());
            }
        }
        Node dropoffDescriptionNode = node.getElementsByTagName("DropoffDescription").item(0);
        if (dropoffDescriptionNode != null) {
            Node dropoffDescription = dropoffDescriptionNode.getFirstChild();
            if (dropoffDescription != null) {
                place.setCarrier(dropoffDescription.getNodeValue());
            }
        }
        Node totalChargesNode = node.getElementsByTagName("TotalCharges").item(0);
        if (totalChargesNode != null) {
            Node totalCharges = totalChargesNode.getFirstChild();
            if (totalCharges != null) {
                place.setMaxPrice(Double.parseDouble(totalCharges.getNodeValue()));
            }
        }
        Node resStatusNode = node.getElementsByTagName("ResStatus").item(0);
        if (resStatusNode != null) {
            Node resStatus = resStatusNode.getFirstChild();
            if (resStatus != null) {
                place.setSortKey(resStatus.getNodeValue());
            }
        }
        Node canEditNode = node.getElementsByTagName("CanEdit").item(0);
        if (canEditNode != null) {
            Node canEdit = canEditNode.getFirstChild();
            if (canEdit != null) {
                place.setNonstopOnly(Boolean.valueOf(canEdit.getNodeValue()));
            }
        }
        Node canCancelNode = node.getElementsByTagName("CanCancel").item(0);
        if (canCancelNode != null) {
            Node canCancel = canCancelNode.getFirstChild();
            if (canCancel != null) {
                place.setRefundable(Boolean.valueOf(canCancel.getNodeValue()));
            }
        }
        Node canRequestReceiptNode = node.getElementsByTagName("CanRequestReceipt").item(0);
        if (canRequestReceiptNode != null) {
            Node canRequestReceipt = canRequestReceiptNode.getFirstChild();
            if (canRequestReceipt != null) {
                place.setFlexible(Boolean.valueOf(canRequestReceipt.getNodeValue()));
            }
        }

        Node vehicleNoNode = node.getElementsByTagName("VehicleNo").item(0);
        if (vehicleNoNode != null) {
            Node vehicleNo = vehicleNoNode.getFirstChild();
            if (vehicleNo != null) {
                place.setLanguage(vehicleNo.getNodeValue());
            }
        }
        Node etaToPickupNode = node.getElementsByTagName("EtaToPickup").item(0);
        if (etaToPickupNode != null) {
            Node etaToPickup = etaToPickupNode.getFirstChild();
            if (etaToPickup != null) {
                place.setCurrency(etaToPickup.getNodeValue());
            }
        }
        Node rateAvailableNode = node.getElementsByTagName("RateAvailable").item(0);
        if (rateAvailableNode != null) {
            Node rateAvailable = rateAvailableNode.getFirstChild();
            if (rateAvailable != null) {
                place.setIncludeHotel(Boolean.parseBoolean(rateAvailable.getNodeValue()));
            }
        }
        Node resTypeNode = node.getElementsByTagName("ResType").item(0);
        if (resTypeNode != null) {
            Node resType = resTypeNode.getFirstChild();
            if (resType != null) {
                place.setMode(resType.getNodeValue());
            }
        }
        Node canLocateMyDriverNode = node.getElementsByTagName("CanLocateMyDriver").item(0);
        if (canLocateMyDriverNode != null) {
            Node canLocateMyDriver = canLocateMyDriverNode.getFirstChild();
            if (canLocateMyDriver != null) {
                place.setAllowPartial(Boolean.parseBoolean(canLocateMyDriver.getNodeValue()));
            }
        }
        Node isBilledNode = node.getElementsByTagName("IsBilled").item(0);
        if (isBilledNode != null) {
            Node isBilled = isBilledNode.getFirstChild();
            if (isBilled != null) {
                place.setRoundTrip(Boolean.parseBoolean(isBilled.getNodeValue()));
                res.setPlace(place);
            }
        }
    }
}
